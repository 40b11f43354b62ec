/*
 * Read-only view of a Y_2: collecting calls the static Y_2.m on the wrapped flow, and b hands
 * itself to Z_2.p.
 */
package app.model;

public final class Q_2 implements d_2, U_2, cc.x_2 {
    public final Y_2 m;

    public Q_2(Y_2 flow) {
        m = flow;
    }

    public final l_2 b(Ab.k_2 context, int capacity, ac.a_2 overflow) {
        return Z_2.p(this, context, capacity, overflow);
    }

    public final Object d(m_2 collector, Ab.e_2 continuation) {
        return Y_2.m(m, collector, continuation);
    }
}
