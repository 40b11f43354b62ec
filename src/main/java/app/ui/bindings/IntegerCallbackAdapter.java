package app.ui.bindings;

import Lb.c_2;

import wb.s_2;

// Ignores the boolean argument and forwards the stored value instead.
public final class IntegerCallbackAdapter implements c_2 {
    public final c_2 callback;
    public final int value;

    public IntegerCallbackAdapter(c_2 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object accepted) {
        this.callback.invoke(Integer.valueOf(this.value));
        return s_2.a;
    }
}
