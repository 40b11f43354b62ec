/*
 * Holds one static FontExceptionHandler under key s_2.m, used by FontFamilyResolver.
 */
package app.ui.font;

import Yb.s_2;

public final class FontScope {
    public static final FontExceptionHandler handler;

    static {
        s_2 exceptionKey = s_2.m;
        handler = new FontExceptionHandler(exceptionKey);
    }
}
