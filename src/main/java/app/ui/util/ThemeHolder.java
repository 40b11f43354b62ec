/*
 * Holds a static composition local for the theme, whose default when no provider is present is the
 * DefaultTheme singleton.
 */
package app.ui.util;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ThemeHolder {
    public static final StaticProvidableCompositionLocal theme;

    static {
        DefaultTheme defaultTheme = DefaultTheme.INSTANCE;
        // A static composition local recomposes the whole provided subtree when its value changes,
        // instead of tracking which parts read it.
        theme = new StaticProvidableCompositionLocal(defaultTheme);
    }
}
