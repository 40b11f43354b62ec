package app.ui.bindings;

import Y.d_2;

public abstract class ComposeKeysJ {
    /**
     * Created once at class load and shared by every user.
     */
    public static final d_2 CONTENT = new d_2(1811851461, SampleContent.ICON_LABEL_C, false);
}
