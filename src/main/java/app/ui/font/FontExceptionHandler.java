/*
 * Extends a_2 under the given key and adds t_2; FontScope builds one.
 */
package app.ui.font;

import Ab.a_2;
import Ab.j_2;
import Yb.t_2;

public final class FontExceptionHandler extends a_2 implements t_2 {
    public FontExceptionHandler(j_2 contextKey) {
        super(contextKey);
    }
}
