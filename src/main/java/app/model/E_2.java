/*
 * Continuation frame for Ea.p_2.a: invokeSuspend keeps the resumed value in n, sets the sign bit
 * of o, and re-enters p.a with a null collector.
 */
package app.model;

public final class E_2 extends Cb.c_2 {
    public Ea.p_2 m;
    public Object n;
    public int o;
    public final Ea.p_2 p;
    public Object q;

    public E_2(Ea.p_2 owner, Ab.e_2 continuation) {
        super(continuation);
        p = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        n = result;
        o |= Integer.MIN_VALUE;
        return p.a(null, this);
    }
}
