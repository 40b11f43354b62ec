package app.ui.bindings;

import Y.d_2;

public abstract class ComposeKeysH {
    /**
     * Created once at class load and shared by every user.
     */
    public static final d_2 CONTENT = new d_2(-1037033741, SampleSlots.FIRST_SLOT, false);
}
