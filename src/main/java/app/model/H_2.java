/*
 * Suspend lambda that reports whether an int is positive: invoke copies the argument into a new
 * instance through create, then invokeSuspend returns m > 0.
 */
package app.model;

public final class H_2 extends Cb.j_2 implements Lb.e_2 {
    public int m;

    public H_2(int arity, Ab.e_2 continuation) {
        super(arity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((H_2) create(Integer.valueOf(((Number) obj).intValue()), (Ab.e_2) obj2)).invokeSuspend(wb.s_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        G4.a_2.e(obj);
        // For example, m = 3 yields true, while 0 or any negative count yields false.
        if (m > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Ab.e_2 create(Object obj, Ab.e_2 continuation) {
        // A new instance is built on each call, so separate invocations never share the stored
        // count.
        H_2 positiveCount = new H_2(2, continuation);
        positiveCount.m = ((Number) obj).intValue();
        return positiveCount;
    }
}
