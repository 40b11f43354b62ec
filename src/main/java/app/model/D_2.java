package app.model;

public abstract class D_2 {
    static {
        // The system property's value, 16 when it is not set.
        a = dc.b_2.k("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }

    public static final int a;
}
