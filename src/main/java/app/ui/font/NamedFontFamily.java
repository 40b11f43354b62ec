/*
 * Font family identified by a platform family name. toString shows the display name, and equality
 * is by identity.
 */
package app.ui.font;

public final class NamedFontFamily extends FontFamily {
    public final String familyName;
    public final String displayName;

    public NamedFontFamily(String familyName, String displayName) {
        this.familyName = familyName;
        this.displayName = displayName;
    }

    public final String toString() {
        return this.displayName;
    }
}
