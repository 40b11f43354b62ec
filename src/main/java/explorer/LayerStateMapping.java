/*
 * Maps each MapLayer ordinal to a case number, DEFAULT 1 and DATA_QUALITY 2; a constant missing at
 * run time leaves its slot 0.
 */
package explorer;

public abstract class LayerStateMapping {
    public static final int[] $SwitchMap$explorer$MapLayer;

    static {
        int[] mapping = new int[MapLayer.values().length];
        try {
            mapping[MapLayer.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapLayer.DATA_QUALITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$explorer$MapLayer = mapping;
    }
} // end of LayerStateMapping
