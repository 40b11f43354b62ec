/*
 * Read-only view of a P_2: collecting and getValue cast the wrapped flow to j0_2 and delegate to
 * it, and b either returns this or defers to Z_2.p.
 */
package app.model;

public final class S_2 implements d_2, h0_2, cc.x_2 {
    public final P_2 m;

    public S_2(P_2 flow) {
        m = flow;
    }

    public final Object d(m_2 collector, Ab.e_2 continuation) {
        return ((j0_2) m).d(collector, continuation);
    }

    public final l_2 b(Ab.k_2 context, int capacity, ac.a_2 overflow) {
        // This view is kept as is only for capacity 0, 1 or -2 combined with DROP_OLDEST; for
        // example capacity 1 with DROP_OLDEST returns this, while capacity 2 goes to Z_2.p.
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && overflow == ac.a_2.DROP_OLDEST) {
            return this;
        }
        return Z_2.p(this, context, capacity, overflow);
    }

    public final Object getValue() {
        return ((j0_2) m).getValue();
    }
}
