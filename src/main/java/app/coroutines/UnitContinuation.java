/*
 * Continuation step that rethrows a failed result and otherwise returns the result unchanged to
 * the base continuation.
 */
package app.coroutines;

import coroutinecontext.ContinuationHandle;

import results.ResultChecks;

import app.coroutines2.BaseContinuation;

public final class UnitContinuation extends BaseContinuation {
    public UnitContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws when the result is a failure, so only successful values reach the return.
        ResultChecks.rethrowFailure(result);
        return result;
    }
}
