/*
 * Continuation frame for C_2.a: invokeSuspend saves the resumed value in n, sets o's sign bit,
 * then calls p.a again with a null collector.
 */
package app.model;

public final class B_2 extends Cb.c_2 {
    public Object n;
    public C_2 m;
    public int o;
    public final C_2 p;
    public Object q;

    public B_2(C_2 owner, Ab.e_2 continuation) {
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
