/*
 * Holds a single static G_2 built around a new F_2.
 */
package app.ui.animation;

import L0.F_2;
import L0.G_2;

public abstract class FontLoaderHolder {
    public static final G_2 metrics = new G_2(new F_2());
}
