/*
 * Gives M5_WIFI case 1, D1_WIFI case 2 and PULSE_4G case 3. Every other DeviceType ordinal stays
 * 0.
 */
package app.core;

import ui.wallet.DeviceType;

// Ordinal-to-case table used by switches over DeviceType.
public abstract class ConnectionTypeMap {
    public static final int[] $SwitchMap$app$model$DeviceType;

    static {
        int[] cases = new int[DeviceType.values().length];
        try {
            cases[DeviceType.M5_WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DeviceType.D1_WIFI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[DeviceType.PULSE_4G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$DeviceType = cases;
    }
}
