package app.ui.bindings;

import Y.d_2;

public abstract class ComposeKeysI {
    /**
     * Created once at class load and shared by every user.
     */
    public static final d_2 CONTENT = new d_2(2046974986, SampleContent.ICON_LABEL_B, false);
}
