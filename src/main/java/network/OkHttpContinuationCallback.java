/*
 * Connects an asynchronous HTTP call to a cancellable continuation. A response resumes the
 * continuation with the Response, and a failure resumes it with a failure Result. When invoked as
 * a Function1, it cancels the call.
 */
package network;

import results.Result;

import functions.Function1;

import async.CancellableContinuation;

import java.io.IOException;

import http.Call2;
import http.Callback;
import http.Response;

import engine.RealCall;

import lang.Unit;

public final class OkHttpContinuationCallback implements Callback, Function1 {
    public final RealCall call;
    public final CancellableContinuation continuation;

    public OkHttpContinuationCallback(RealCall realCall, CancellableContinuation cancellableContinuation) {
        this.call = realCall;
        this.continuation = cancellableContinuation;
    }

    // Function1 interface
    @Override
    public Object invoke(Object o) {
        // The Throwable argument is only cast, and any exception from cancel is swallowed, so the
        // handler always returns Unit.
        Throwable th = (Throwable) o;
        try {
            call.cancel();
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onFailure(Call2 failedCall, IOException iOException) {
        // A failure on a call that is already canceled is ignored, so cancelling through invoke
        // does not also resume the continuation with the resulting IOException.
        if (!((RealCall) failedCall).canceled) {
            continuation.resumeWith(Result.createFailure(iOException));
        }
    }

    @Override
    public void onResponse(Call2 call, Response response) {
        continuation.resumeWith(response);
    }
}
