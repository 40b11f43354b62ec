/*
 * Wraps a one-argument callback so that calling it hands a fixed int, boxed as Integer, to the
 * wrapped callback; it returns Unit rather than the callback's result.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Ignores the boolean argument and forwards the stored value instead.
public final class IntegerCallbackAdapter implements Function1 {
    public final Function1 callback;
    public final int value;

    public IntegerCallbackAdapter(Function1 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object accepted) {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
