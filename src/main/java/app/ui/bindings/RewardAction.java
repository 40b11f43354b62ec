package app.ui.bindings;

import Lb.a_2;
import Lb.e_2;

import Q.o_2;

import app.util.CardComposables;

import com.britelio.data.models.Reward;

import wb.s_2;

public final class RewardAction implements e_2 {
    public final Reward reward;
    public final boolean enabled;
    public final a_2 firstAction;
    public final a_2 secondAction;
    public final int changed;
    public final int defaults;

    /**
     * Both flag arguments are kept and forwarded unchanged apart from the bit set in invoke.
     */
    public RewardAction(Reward reward, boolean enabled, a_2 firstAction, a_2 secondAction, int changed, int defaults) {
        this.reward = reward;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * changedArg is ignored, and composerArg must be an o_2 or the cast throws.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // Bit 0 of changed is forced on, so 0 becomes 1 and 1 stays 1.
        int updatedChanged = Q.b_2.u(this.changed | 1);
        Reward item = this.reward;
        a_2 secondCallback = this.secondAction;
        int defaultFlags = this.defaults;
        CardComposables.RewardCard(item, this.enabled, this.firstAction, secondCallback, composer, updatedChanged, defaultFlags);
        return s_2.a;
    }
}
