/*
 * Holds one Reward with an enabled flag and two callbacks, and on invoke draws them through
 * CardComposables.RewardCard using the composer it receives. The stored changed flags have their
 * lowest bit set before updateChangedFlags, and the stored defaults go through untouched.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.CardComposables;

import com.britelio.data.models.Reward;

import kotlin.Unit;

public final class RewardAction implements Function2 {
    public final Reward reward;
    public final boolean enabled;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;
    public final int defaults;

    public RewardAction(Reward reward, boolean enabled, Function0 firstAction, Function0 secondAction, int changed, int defaults) {
        this.reward = reward;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * changedArg is ignored, and composerArg must be a Composer or the cast throws.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Reward item = this.reward;
        Function0 secondCallback = this.secondAction;
        int defaultFlags = this.defaults;
        // The two callbacks keep their order, so the first action stored is the first one
        // RewardCard receives.
        CardComposables.RewardCard(item, this.enabled, this.firstAction, secondCallback, composer, updatedChanged, defaultFlags);
        return Unit.INSTANCE;
    }
}
