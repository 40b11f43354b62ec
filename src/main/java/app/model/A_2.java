/*
 * Continuation frame for u_2.d: invokeSuspend stores the resumed value in m, sets n's sign bit,
 * then re-enters o.d with a null collector.
 */
package app.model;

public final class A_2 extends Cb.c_2 {
    public Object m;
    public int n;
    public final u_2 o;
    public C_2 p;

    public A_2(u_2 owner, Ab.e_2 continuation) {
        super(continuation);
        this.o = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.m = obj;
        this.n |= Integer.MIN_VALUE;
        return this.o.d(null, this);
    }
}
