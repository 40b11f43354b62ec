/*
 * Packs the arguments of one of two composables into a single Compose callback. The first
 * constructor sets kind 0 and stores a shape, a click callback and slot content for
 * SlotComposables.SlotContent; the second sets kind 1 and stores a Float, a label and text for
 * CardComposables.ValueCard. The same untyped fields hold different types per kind, so invoke
 * casts by kind. Both paths set the lowest bit of the stored changed flags before
 * updateChangedFlags and pass defaults through unchanged.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.util.CardComposables;
import app.util.SlotComposables;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class DualModeAction implements Function2 {
    public final int kind;
    public final int primary;
    /**
     * Holds a RoundedCornerShape for kind 0 and a Float for kind 1.
     */
    public final Object subject;
    public final int secondary;
    public final int changed;
    /**
     * Holds a Function0 for kind 0 and a String for kind 1.
     */
    public final Object extra;
    /**
     * Holds the slot's composable lambda for kind 0 and the card text for kind 1.
     */
    public final Object content;
    public final int defaults;

    public DualModeAction(int primary, int secondary, RoundedCornerShape subject, Function0 extra, ComposableLambdaImpl content, int changed, int defaults) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.subject = subject;
        this.extra = extra;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Bit 0 is set on the stored flags first, so for example a stored 6 becomes 7
                // before updateChangedFlags computes the value handed on.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function2 slotContent = (Function2) this.content;
                int defaultFlags = this.defaults;
                // The casts cannot fail, because only this constructor sets kind 0 with
                // RoundedCornerShape, Function0 and ComposableLambdaImpl values.
                SlotComposables.SlotContent(this.primary, this.secondary, (RoundedCornerShape) this.subject, (Function0) this.extra, slotContent, composer, updatedChanged, defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = (String) this.content;
                int defaultFlags2 = this.defaults;
                // These casts hold because the second constructor is the only one that sets kind
                // 1, and it takes a Float and two Strings.
                CardComposables.ValueCard((Float) this.subject, this.primary, this.secondary, (String) this.extra, text, composer2, updatedChanged2, defaultFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The Float comes first here, then the two ints; the kind 0 constructor starts with the two
     * ints instead.
     */
    public DualModeAction(Float subject, int primary, int secondary, String extra, String content, int changed, int defaults) {
        this.kind = 1;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
