/*
 * Coroutine frame for SpanUtils.buildRequest that saves its step label and its last resumed value.
 */
package network;

import app.coroutines2.InterceptedContinuation;

import coroutines.Continuation;

import app.util.SpanUtils;

public final class AwaitContinuation extends InterceptedContinuation {

    public int label;
    public Object result;

    public AwaitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption, then re-enters buildRequest with this
        // frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return SpanUtils.buildRequest(null, this);
    }
}
