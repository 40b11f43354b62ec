/*
 * Slot that pins a position in a Y_2: a claims it at the flow's current index, and b frees it and
 * returns what flow.w yields for the old index.
 */
package app.model;

public final class a0_2 extends cc.d_2 {
    public Yb.g_2 b;
    // -1 while the slot is free.
    public long a = -1L;

    @Override
    public final boolean a(cc.b_2 owner) {
        Y_2 flow = (Y_2) owner;
        // A slot that already holds an index of zero or more refuses a second claim.
        if (a >= 0) {
            return false;
        }
        long index = flow.u;
        // Lowers flow.v to the claimed index when it is smaller; with u = 5 and v = 7, v becomes 5
        // and a becomes 5.
        if (index < flow.v) {
            flow.v = index;
        }
        a = index;
        return true;
    }

    @Override
    public final Ab.e_2[] b(cc.b_2 owner) {
        Y_2 flow = (Y_2) owner;
        long index = a;
        // Resets the index and b before calling w, so the slot is free again whatever w returns.
        a = -1L;
        b = null;
        return flow.w(index);
    }
}
