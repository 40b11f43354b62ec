/*
 * Context key and flag singleton that reads the "debug.layout" system property through reflection.
 * The property is read on each call, but the class and method handles are stored in HapticView's
 * static fields after the first call. Any failure, or a non-Boolean result, gives false.
 */
package app.ui.util;

import coroutinecontext.ContextKey;

import flags.FlagHolder;

import java.lang.reflect.Method;

public final class DebugLayoutFlag implements ContextKey, FlagHolder, TrackingFlag, ScopeFlag {

    public static final DebugLayoutFlag INSTANCE = new DebugLayoutFlag();

    public static final DebugLayoutSupport support = new DebugLayoutSupport();

    public static final boolean isDebugLayoutEnabled() {
        Class cachedClass = HapticView.systemPropertiesClass;
        try {
            // SystemProperties.getBoolean is looked up reflectively once and cached.
            if (HapticView.systemPropertiesClass == null) {
                HapticView.getBooleanMethod = (HapticView.systemPropertiesClass = Class.forName("android.os.SystemProperties"))
                        .getDeclaredMethod("getBoolean", String.class, boolean.class);
            }
            Method method = HapticView.getBooleanMethod;
            Boolean enabled = null;
            Object result;
            if (method != null) {
                // A null receiver calls getBoolean as a static method, with false as the default
                // when the property is unset.
                result = method.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                result = null;
            }
            // A null or non-Boolean result leaves enabled null, so the method falls through to
            // false.
            if (result instanceof Boolean) {
                enabled = (Boolean) result;
            }
            if (enabled != null) {
                return enabled;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
