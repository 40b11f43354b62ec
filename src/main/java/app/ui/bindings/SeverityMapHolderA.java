/*
 * Builds a table from SeverityLevel ordinal to case number: INFO 1, WARNING 2, ERROR 3; any other
 * constant's entry stays 0.
 */
package app.ui.bindings;

import app.model.SeverityLevel;

public abstract class SeverityMapHolderA {

    public static final int[] $SwitchMap$app$model$SeverityLevel;

    // Maps each severity ordinal to its switch case index.
    static {
        int[] cases = new int[SeverityLevel.values().length];
        // If a constant is absent at run time, NoSuchFieldError is caught and the remaining
        // entries still fill in.
        try {
            cases[SeverityLevel.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[SeverityLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[SeverityLevel.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$model$SeverityLevel = cases;
    }
}
