/*
 * Flow adapter: collecting wraps the collector in a G1.s_2 with argument 8, collects m through it,
 * and returns either the suspension marker or wb.s_2.a.
 */
package app.model;

public final class f_2 implements d_2 {
    public final s_2 m;
    public f_2(s_2 source) {
        this.m = source;
    }

    public final Object d(m_2 collector, Ab.e_2 continuation) {
        Object obj = m.d(
                new G1.s_2(collector, 8), continuation);
        return obj == Bb.a_2.COROUTINE_SUSPENDED ? obj : wb.s_2.a;
    }
}
