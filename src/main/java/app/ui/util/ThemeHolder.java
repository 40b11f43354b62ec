package app.ui.util;

import state.ThemeProvider;

public abstract class ThemeHolder {
    public static final ThemeProvider theme;

    static {
        DefaultTheme defaultTheme = DefaultTheme.INSTANCE;
        // Created once at class load, with DefaultTheme.INSTANCE as the initial theme.
        theme = new ThemeProvider(defaultTheme);
    }
}
