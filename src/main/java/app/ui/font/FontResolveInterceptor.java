/*
 * Initializing this interface reads a Sentinel field; begin is always true.
 */
package app.ui.font;

public interface FontResolveInterceptor {
    boolean begin = touchSentinel();

    // Loading this interface initializes Sentinel.
    static boolean touchSentinel() {
        Sentinel sentinel = Sentinel.supportBrokenAndroidSentinel;
        return true;
    }
}
