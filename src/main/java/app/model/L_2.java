/*
 * Continuation frame for C_2.a: invokeSuspend saves the resumed value in m, sets n's sign bit,
 * then calls o.a again with a null collector.
 */
package app.model;

public final class L_2 extends Cb.c_2 {
    public m_2 q;
    public Object m;
    public int n;
    public final C_2 o;
    public Object p;

    public L_2(C_2 owner, Ab.e_2 continuation) {
        super(continuation);
        o = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m = result;
        n |= Integer.MIN_VALUE;
        return o.a(null, this);
    }
}
