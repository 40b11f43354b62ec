package app.model;

public final class c0_2 {
    // bit 2 of the flags selects an unlimited timeout
    public static g0_2 a(int flags) {
        long limit = (flags & 2) != 0 ? Long.MAX_VALUE : 0L;
        return new g0_2(limit);
    }

    /**
     * Mode 0 prints as Eagerly and mode 1 as Lazily.
     */
    public static final d0_2 a;
    public static final d0_2 b;

    static {
        a = new d0_2(0);
        b = new d0_2(1);
    }
}
