/*
 * Packs text, weight, size and color into a Compose callback that draws them through
 * ComposeTextKt.Text with the composer it receives. The second invoke argument is ignored; instead
 * the stored changed flags, with the lowest bit set, go through updateChangedFlags, and the stored
 * defaults pass through unchanged.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ComposeTextKt;

import kotlin.Unit;

public final class TextAction implements Function2 {
    public final String text;
    public final FontWeight fontWeight;
    /**
     * Stored as the long the caller passes and handed to Text with no conversion.
     */
    public final long fontSize;
    public final int color;
    public final int changed;
    public final int defaults;

    public TextAction(String text, FontWeight fontWeight, long fontSize, int color, int changed, int defaults) {
        this.text = text;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For example a stored changed of 4 becomes 5 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaults;
        // The arguments keep the constructor's order: text, fontWeight, fontSize, color.
        ComposeTextKt.Text(this.text, this.fontWeight, this.fontSize, this.color, composer, updatedChanged, defaultFlags);
        return Unit.INSTANCE;
    }
}
