/*
 * Builds a table at class load from ResourceStatus ordinals to switch case numbers 1 to 3; any
 * other ordinal stays 0.
 */
package app.state;

import ui.wallet.ResourceStatus;

/** Maps each {@link ResourceStatus} ordinal to its switch case index. */
public abstract class ResourceStateMap {
    public static final int[] $SwitchMap$resource$ResourceState;

    static {
        int[] is = new int[ResourceStatus.values().length];
        // Each try lets a missing constant leave its slot 0 without failing class loading.
        try {
            is[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResourceStatus.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$resource$ResourceState = is;
    }
}
