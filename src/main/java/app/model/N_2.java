/*
 * Shared singleton factory whose invoke always returns null; M_2 passes it to cc.v_2.
 */
package app.model;

public final class N_2 implements Lb.a_2 {
    public static final N_2 m;

    static {
        m = new N_2();
    }

    public final Object invoke() {
        return null;
    }
}
