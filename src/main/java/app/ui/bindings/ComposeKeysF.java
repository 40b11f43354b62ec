package app.ui.bindings;

import Y.d_2;

public abstract class ComposeKeysF {
    /**
     * Created once at class load and shared by every user.
     */
    public static final d_2 CONTENT = new d_2(-280416379, SampleContent.ICON_LABEL_A, false);
}
