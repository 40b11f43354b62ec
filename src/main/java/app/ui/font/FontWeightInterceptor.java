/*
 * Value object holding the weight adjustment that FontFamilyResolver adds to a style's weight.
 * Equality and hash depend only on that number.
 */
package app.ui.font;

import C0.V_2;

public final class FontWeightInterceptor implements FontResolveInterceptor {
    /**
     * Zero and Integer.MAX_VALUE make resolve leave the weight unchanged.
     */
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int i) {
        this.fontWeightAdjustment = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FontWeightInterceptor) && this.fontWeightAdjustment == ((FontWeightInterceptor) obj).fontWeightAdjustment;
    }

    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    public final String toString() {
        return V_2.o(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
