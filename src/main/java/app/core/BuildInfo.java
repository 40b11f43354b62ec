/*
 * Captures the Android SDK level, release string, manufacturer and model from android.os.Build as
 * constants when the class is initialized.
 */
package app.core;

import android.os.Build;

public abstract class BuildInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final String release = Build.VERSION.RELEASE;
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
}
