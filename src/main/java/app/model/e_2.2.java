/*
 * Continuation frame for G1.s_2.a: invokeSuspend stores the resumed value in m, sets o's sign bit,
 * then calls n.a again with a null collector.
 */
package app.model;

public final class e_2 extends Cb.c_2 {
    public Object m;
    public int o;
    public final G1.s_2 n;

    public e_2(G1.s_2 source, Ab.e_2 continuation) {
        super(continuation);
        this.n = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.m = obj;
        this.o |= Integer.MIN_VALUE;
        return this.n.a(null, this);
    }
}
