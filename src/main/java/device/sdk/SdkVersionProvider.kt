package device.sdk

import android.os.Build

/**
 * Returns the Android SDK version of the running device.
 */
object SdkVersionProvider : Function0<Int> {
    /**
     * Read from Build.VERSION.SDK_INT on every call, not cached.
     */
    override fun invoke(): Int = Build.VERSION.SDK_INT
}
