/*
 * Continuation frame for c_2.e: invokeSuspend keeps the resumed value in n, sets p's sign bit, and
 * re-enters o.e with a null collector.
 */
package app.model;

public final class b_2 extends Cb.c_2 {
    public ac.t_2 m;
    public Object n;
    public int p;
    public final c_2 o;

    public b_2(c_2 owner, Cb.c_2 continuation) {
        super(continuation);
        o = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.n = result;
        this.p |= Integer.MIN_VALUE;
        return o.e(null, this);
    }
}
