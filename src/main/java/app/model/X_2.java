/*
 * Continuation frame for the static Y_2.m: invokeSuspend saves the resumed value in q, sets s's
 * sign bit, and calls Y_2.m again with r and a null collector.
 */
package app.model;

public final class X_2 extends Cb.c_2 {
    public Y_2 m;
    public m_2 n;
    public Yb.f0_2 p;
    public Object q;
    public int s;
    public final Y_2 r;
    public a0_2 o;

    public X_2(Y_2 owner, Ab.e_2 continuation) {
        super(continuation);
        r = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        q = result;
        s |= Integer.MIN_VALUE;
        return Y_2.m(r, null, this);
    }
}
