/*
 * Shared font family constants: one default family and four named generic families. Each named
 * family pairs a family name with the display text that its toString returns.
 */
package app.ui.font;

public abstract class FontFamilies {
    public static final DefaultFontFamily defaultFamily = new DefaultFontFamily();
    public static final NamedFontFamily sansSerif = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final NamedFontFamily serif = new NamedFontFamily("serif", "FontFamily.Serif");
    public static final NamedFontFamily monospace = new NamedFontFamily("monospace", "FontFamily.Monospace");
    public static final NamedFontFamily cursive = new NamedFontFamily("cursive", "FontFamily.Cursive");
}
