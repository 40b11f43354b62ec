package app.core;

import app.view.DisplayMode;

// Ordinal-to-case table used by switches over DisplayMode.
public abstract class DataQualityMap {
    public static final int[] $SwitchMap$app$view$DisplayMode;

    static {
        // Cases start at 1, so DEFAULT is 1 and DATA_QUALITY is 2; unlisted constants stay 0.
        int[] cases = new int[DisplayMode.values().length];
        try {
            cases[DisplayMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DisplayMode.DATA_QUALITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$view$DisplayMode = cases;
    }
}
