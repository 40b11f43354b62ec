package app.ui.bindings;

import Y.d_2;

public abstract class ComposeKeysM {
    /**
     * Each of these three constants has its own number and content.
     */
    public static final d_2 FIRST_CONTENT = new d_2(1202933209, SampleSlots.THIRD_SLOT, false);
    public static final d_2 SECOND_CONTENT = new d_2(-2033043731, SampleContent.TEXT_ONLY, false);
    public static final d_2 THIRD_CONTENT = new d_2(-102812882, SampleContent.SCROLLABLE_LIST, false);
}
