/*
 * Font family backed by an already loaded typeface. Two instances are equal when their typefaces
 * are equal, and the hash follows the typeface's hash, so the two stay consistent.
 */
package app.ui.font;

import H3.e_2;

public final class LoadedFontFamily extends FontFamilies {
    public final e_2 typeface;

    public LoadedFontFamily(e_2 typeface) {
        this.typeface = typeface;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadedFontFamily) && this.typeface.equals(((LoadedFontFamily) obj).typeface);
    }

    public final int hashCode() {
        return this.typeface.hashCode();
    }

    public final String toString() {
        return "LoadedFontFamily(typeface=" + this.typeface + ")";
    }
}
