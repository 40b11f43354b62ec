/*
 * Shared cache, created with 10, that FontFamilyResolver keeps loaded fonts in.
 */
package app.ui.font;

public abstract class FontCaches {
    public static final X2.e_2 cache = new X2.e_2(10);

    static {
        new U6.b_2();
    }
}
