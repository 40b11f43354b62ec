/*
 * Continuation for the owner's suspending collect call, with fields that the resumed call can read
 * through this object. Resumption saves the value and calls collect again with this continuation.
 */
package app.ui.util;

import events.EventCursor;

import sets.PendingSet;

import app.coroutines2.InterceptedContinuation;

public final class ContinuationState extends InterceptedContinuation {
    public AccessibilityOwner thisRef;
    public PendingSet pending;
    public EventCursor cursor;
    public Object item;
    public int label;
    /**
     * The owner whose collect is re-entered each time this continuation resumes.
     */
    public final AccessibilityOwner outer;

    public ContinuationState(AccessibilityOwner accessibilityOwner, InterceptedContinuation continuation) {
        super(continuation);
        this.outer = accessibilityOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved before re-entering collect so the resumed value can be read from this
        // continuation.
        this.item = result;
        // The sign bit marks this continuation as resumed before re-entering the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.outer.collect(this);
    }
}
