package app.state;

import resource.ResourceState;

/** Maps each {@link ResourceState} ordinal to its switch case index. */
public abstract class ResourceStateMap {
    public static final int[] $SwitchMap$resource$ResourceState;

    static {
        // Ordinals not set below stay 0. A constant missing at runtime throws NoSuchFieldError, is
        // skipped and keeps 0.
        int[] is = new int[ResourceState.values().length];
        try {
            is[ResourceState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResourceState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResourceState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$resource$ResourceState = is;
    }
}
