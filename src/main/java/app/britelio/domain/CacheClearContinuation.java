/*
 * Keeps the paused state of ReportSource.clearCache; resuming stores the delivered value and
 * re-enters clearCache with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class CacheClearContinuation extends InterceptedContinuation {
    public Object pendingValue;
    public Object result;
    public int resultFlags;
    public final ReportSource source;

    public CacheClearContinuation(ReportSource reportSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = reportSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the top bit, so a resultFlags of 1 becomes 0x80000001, a negative int.
        this.resultFlags |= 0x80000000;
        return this.source.clearCache(null, this);
    }
}
