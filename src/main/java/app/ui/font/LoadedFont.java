/*
 * A resolved font value plus a flag saying whether FontFamilyResolver may keep it in its cache.
 */
package app.ui.font;

import Q.L0_2;

public final class LoadedFont implements L0_2 {
    public final Object value;
    public final boolean cacheable;

    public LoadedFont(Object value, boolean z) {
        this.value = value;
        this.cacheable = z;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
