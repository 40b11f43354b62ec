/*
 * Default methods let a node look up a keyed value from the nodes above it. findModifierLocal
 * climbs one layout node at a time, and inside each one it scans the chain of nodes linked through
 * q, checking only those whose mask has bit 32 set. A node that implements this interface answers
 * when its provider's b reports the key, and c then supplies the value. Nodes of type k_2 are
 * opened up by walking their children through r. If the walk finds nothing, the key's own n
 * function produces the result.
 */
package app.modifierlocal

import Ab.h_2
import B0.D0
import B0.j_2
import B0.k_2
import H3.c_2
import S.e_2
import c0.l_2

/**
 * Walks _upwards_ through the ancestors of this node and returns the value stored for a key by
 * the first [ModifierLocalAncestors] whose provider contains it. If no ancestor provides the key,
 * the key's default factory is invoked instead.
 */
interface ModifierLocalAncestors : j_2 {

    /**
     * Default provider returned when an implementer does not override it; the lookup stops only at
     * a node whose provider reports the key.
     */
    fun getModifierLocalProvider(): h_2 {
        return A0.a_2.a
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> findModifierLocal(key: c_2<T>): T {
        val current = this as l_2

        if (!current.m.z) {
            y0.a_2.a("ModifierLocal accessed from an unattached node")
        }

        if (!current.m.z) {
            y0.a_2.b("visitAncestors called on an unattached node")
        }

        var node: l_2? = current.m.q
        var layoutNode = B0.l_2.t(this)

        while (layoutNode != null) {
            // The whole layout node is skipped when the mask read from O.f lacks bit 32.
            if ((layoutNode.O.f as l_2).p and 32 != 0) {
                while (node != null) {
                    if (node.o and 32 != 0) {
                        var scheduleFilter: l_2? = node
                        var x: e_2? = null
                        while (scheduleFilter != null) {
                            if (scheduleFilter is ModifierLocalAncestors) {
                                val scheduleFilter = scheduleFilter as ModifierLocalAncestors
                                if (scheduleFilter.getModifierLocalProvider().b(key)) {
                                    return scheduleFilter.getModifierLocalProvider().c(key) as T
                                }
                            } else if (scheduleFilter.o and 32 != 0 && scheduleFilter is k_2) {
                                // Descend into the delegates; extra matches are kept on a stack
                                var count = 0
                                var child: l_2? = (scheduleFilter as k_2).B

                                while (child != null) {
                                    if (child.o and 32 != 0) {
                                        // With three bit-32 children A, B and C, A is held in
                                        // scheduleFilter. B then moves A and B onto a stack of
                                        // capacity 16 and clears scheduleFilter, and C is pushed
                                        // after them.
                                        count++
                                        if (count == 1) {
                                            scheduleFilter = child
                                        } else {
                                            if (x == null) {
                                                x = e_2(arrayOfNulls<l_2>(16))
                                            }
                                            if (scheduleFilter != null) {
                                                x.b(scheduleFilter)
                                                scheduleFilter = null
                                            }
                                            x.b(child)
                                        }
                                    }
                                    child = child?.r
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            scheduleFilter = B0.l_2.e(x)
                        }
                    }
                    node = node?.q
                }
            }
            layoutNode = layoutNode.t()
            node = layoutNode?.O?.e as D0?
        }

        // No provider matched, so n is cast to Lb.a_2 and invoked to produce the default.
        return (key.n as Lb.a_2).invoke() as T
    }
}
