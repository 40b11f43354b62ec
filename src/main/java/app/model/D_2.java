package app.model;

public abstract class D_2 {
    static {
        // The property lookup result is not stored, so a always stays 0.
        a = 0;
        dc.b_2.k("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }

    public static final int a;
}
