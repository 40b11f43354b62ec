package app.ui.bindings;

import Y.d_2;

public abstract class ComposeKeysK {
    /**
     * Created once at class load and shared by every user.
     */
    public static final d_2 CONTENT = new d_2(2016601998, SampleContent.ICON_TEXT_D, false);
}
