package app.numeric;

public abstract class Logs {
    /**
     * ln 2 ≈ 0.6931. Dividing ln(x) by it gives log2(x); for example, ln 8 / LN2 = 3.
     */
    public static final double LN2 = Math.log(2.0d);

    static {
        // Computed on class load; the result is not kept.
        Math.sqrt(Math.sqrt(Math.ulp(1.0d)));
    }
}
