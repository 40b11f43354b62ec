/*
 * Static wrappers around Android calls for SDK extension versions and past process exit reasons.
 */
package app.ui.util;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkExtensionVersions {
    public static int extensionVersion30() {
        // 30 is the API level of Android 11, so this returns that extension's version on the
        // device.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List historicalProcessExitReasons(ActivityManager activityManager) {
        // A null package means the caller's own package, pid 0 means any process, and maxNum 0
        // means no limit on the number of records.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static int extensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int extensionVersion1000000() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
