/*
 * Continuation frame for T_2.d: invokeSuspend records the resumed value in n, sets p's sign bit,
 * then calls o.d again with a null collector.
 */
package app.model;

public final class a_2 extends Cb.c_2 {
    public cc.A_2 m;
    public Object n;
    public int p;
    public final T_2 o;

    public a_2(T_2 owner, Ab.e_2 continuation) {
        super(continuation);
        o = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.n = result;
        this.p |= Integer.MIN_VALUE;
        return o.d(null, this);
    }
}
