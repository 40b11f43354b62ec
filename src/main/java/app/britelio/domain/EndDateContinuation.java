/*
 * Holds the suspended state of ExportSource.exportSummary; invokeSuspend saves the delivered value
 * and re-enters exportSummary with this object as its continuation.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class EndDateContinuation extends InterceptedContinuation {
    public Object pendingValue;
    public Object result;
    public int resultFlags;
    public final ExportSource source;

    public EndDateContinuation(ExportSource exportSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = exportSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit, so 2 turns into 0x80000002, a negative int.
        this.resultFlags |= 0x80000000;
        return this.source.exportSummary(null, null, this);
    }
}
