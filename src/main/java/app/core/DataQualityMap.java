/*
 * Assigns MapLayer.DEFAULT case 1 and DATA_QUALITY case 2. The array is sized from
 * MapLayer.values(), so every ordinal has a slot; ordinals not listed stay 0.
 */
package app.core;

import explorer.MapLayer;

// Ordinal-to-case table used by switches over DisplayMode.
public abstract class DataQualityMap {
    public static final int[] $SwitchMap$app$view$DisplayMode;

    static {
        int[] cases = new int[MapLayer.values().length];
        try {
            cases[MapLayer.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[MapLayer.DATA_QUALITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$view$DisplayMode = cases;
    }
}
