/*
 * Abstract base for named families, adding nothing to FontFamilies.
 */
package app.ui.font;

public abstract class FontFamily extends FontFamilies {
}
