/*
 * Intercepted continuation step, built with a coroutine context set, that rethrows a failed result
 * and otherwise returns it unchanged.
 */
package app.coroutines;

import coroutinecontext.ContinuationHandle;

import coroutinecontext.CoroutineContextSet;

import results.ResultChecks;

import app.coroutines2.InterceptedContinuation;

public final class UnitSuspendContinuation extends InterceptedContinuation {
    public UnitSuspendContinuation(ContinuationHandle continuation, CoroutineContextSet coroutineContextSet) {
        super(continuation, coroutineContextSet);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws when the result is a failure, so a normal return always carries a successful
        // value.
        ResultChecks.rethrowFailure(result);
        return result;
    }
}
