/*
 * Coroutine context element that carries a scale factor held in snapshot state, starting at 1.0.
 * Key lookup, removal and combining are delegated to shared helpers.
 */
package app.ui.util;

import coroutinecontext.ContextKey;
import coroutinecontext.CoroutineContextElement;
import coroutinecontext.CoroutineContextSet;

import functions.DefinitionFunction;

import app.util.ListenerUtils;

import state.ScaleHolder;
import state.ScaleValue;

import snapshot.Lookup;

import scale.ScaleElement;

public final class ScaleContext implements ScaleElement {
    /**
     * Starts at 1.0, so scale() reports 1.0 until the holder's value is changed.
     */
    public final ScaleHolder scale = new ScaleHolder(1.0f);

    @Override // scale.ScaleElement
    public final float scale() {
        ScaleHolder scaleHolder = this.scale;
        // Reads the current record of the holder's record chain and returns the value stored
        // there.
        return ((ScaleValue) Lookup.readRecord(scaleHolder.firstRecord, scaleHolder)).value;
    }

    @Override
    public final Object fold(Object initial, DefinitionFunction operation) {
        // As a single element, fold applies the operation once: fold(a, op) returns op(a, this).
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContextElement get(ContextKey key) {
        // The shared helper decides whether this element matches the key.
        return ListenerUtils.getElementByKey(this, key);
    }

    @Override
    public final CoroutineContextSet minusKey(ContextKey key) {
        return ListenerUtils.minusElementByKey(this, key);
    }

    @Override
    public final CoroutineContextSet plus(CoroutineContextSet coroutineContextSet) {
        return ListenerUtils.plusContext(this, coroutineContextSet);
    }
}
