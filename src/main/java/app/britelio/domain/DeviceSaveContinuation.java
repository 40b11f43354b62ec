/*
 * Holds the suspended state of ReportSource.saveDevice, with a pending ApiResult kept across the
 * pause; invokeSuspend records the delivered value and re-enters saveDevice with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;
import results.ApiResult;

public final class DeviceSaveContinuation extends InterceptedContinuation {
    public ApiResult pendingDevice;
    public Object result;
    public int resultFlags;
    public final ReportSource source;

    public DeviceSaveContinuation(ReportSource reportSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = reportSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Top bit set, e.g. 1 becomes 0x80000001.
        this.resultFlags |= 0x80000000;
        return this.source.saveDevice(this);
    }
}
