/*
 * Keeps the paused state of LoadSource.reloadDevice plus a pending value; on resume it records the
 * delivered value and calls reloadDevice again with itself.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class ReloadContinuation extends InterceptedContinuation {
    public Object pendingValue;
    public Object result;
    public int resultFlags;
    public final LoadSource source;

    public ReloadContinuation(LoadSource loadSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = loadSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Top bit set, e.g. 0 becomes 0x80000000.
        this.resultFlags |= 0x80000000;
        return this.source.reloadDevice(null, this);
    }
}
