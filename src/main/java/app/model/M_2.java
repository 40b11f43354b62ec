/*
 * Flow operator whose collect path is picked by kind. Kind 0 runs cc.v_2 over two flows, the
 * upstream as u_2 and other as c_2, inside a v0_2 scope started by u3_2.b. Every other kind
 * collects the upstream once through an i collector that wraps the downstream collector, other as
 * WorkDatabase_Impl, and function as Ba.f_2.
 */
package app.model;

import app.bluetooth.CatchOperator;
import app.bluetooth.CombineTransform;

import Yb.v0_2;

import O4.u3_2;

import androidx.work.impl.WorkDatabase_Impl;

public final class M_2 implements l_2 {
    public final wb.c_2 p;
    public final l_2 n;
    public final Object o;
    /**
     * Chooses the collect path; only 0 takes the combine branch, so kind 1 or any other value maps
     * through i.
     */
    public final int m;
    public M_2(l_2 upstream, Object other, wb.c_2 function, int kind) {
        m = kind;
        n = upstream;
        o = other;
        p = function;
    }

    @Override
    public final Object d(m_2 collector, Ab.e_2 continuation) {
        l_2 upstream = n;
        Object other = o;
        wb.c_2 function = p;
        switch (m) {
            case 0:
                // combines the two flows with the transform
                l_2[] flows = {(u_2) upstream, (c_2) other};
                N_2 nullFactory = N_2.m;
                CombineTransform transform = (CombineTransform) function;
                CatchOperator catchOperator = new CatchOperator(transform, null, 2);

                cc.v_2 combineBlock = new cc.v_2(flows, nullFactory, catchOperator, collector, null);

                v0_2 scope = new v0_2(continuation.getContext(), continuation, 1);
                // Unless the call suspends, the returned value is dropped and wb.s_2.a is returned
                // instead, so callers see either the suspension marker or wb.s_2.a.
                Object outcome = u3_2.b(scope, true, scope, combineBlock);
                Bb.a_2 suspended = Bb.a_2.COROUTINE_SUSPENDED;
                if (outcome != suspended) {
                    outcome = wb.s_2.a;
                }
                if (outcome == suspended) {
                    return outcome;
                }
                return wb.s_2.a;
        }
        // Reached for every kind except 0; function and other must then be a Ba.f_2 and a
        // WorkDatabase_Impl, or the casts throw.
        Ba.f_2 mapper = (Ba.f_2) function;
        Object outcome = upstream.d(new i(collector, (WorkDatabase_Impl) other, mapper), continuation);
        if (outcome == Bb.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return wb.s_2.a;
    }
}
