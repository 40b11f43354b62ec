/*
 * Gives MS case 1, KMH 2, MPH 3, KNOTS 4 and BEAUFORT 5, sized from WindSpeedUnit.values(). Each
 * store has its own NoSuchFieldError catch, so a missing constant leaves only its slot at 0.
 */
package app.core;

import app.model.WindSpeedUnit;

// Ordinal-to-case table used by switches over WindSpeedUnit.
public abstract class WindSpeedUnitMap {
    public static final int[] $SwitchMap$app$model$WindSpeedUnit;

    static {
        int[] cases = new int[WindSpeedUnit.values().length];
        try {
            cases[WindSpeedUnit.MS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[WindSpeedUnit.KMH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[WindSpeedUnit.MPH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[WindSpeedUnit.KNOTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[WindSpeedUnit.BEAUFORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$WindSpeedUnit = cases;
    }
}
