/*
 * Coroutine frame for HttpCalls.execute that holds the step label, the in-flight Call, an
 * intermediate value and the resumed result.
 */
package network;

import app.coroutines2.InterceptedContinuation;

import coroutines.Continuation;

import http.Call;

public final class SuspendStateMachine extends InterceptedContinuation {

    public int label;

    public Call request;

    public Object value;

    public Object result;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resumption, then re-enters execute with this frame
        // as its continuation.
        this.label |= Integer.MIN_VALUE;
        return HttpCalls.execute(null, null, null, this);
    }
}
