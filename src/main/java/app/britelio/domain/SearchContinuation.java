/*
 * Holds the suspended state of DeviceListSource.searchDevices, keeping an ApiResult and a pending
 * value across the pause; resuming re-enters searchDevices with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;
import results.ApiResult;

public final class SearchContinuation extends InterceptedContinuation {
    public Object pendingValue;
    public Object result;
    public ApiResult searchValue;
    public final DeviceListSource source;
    public int resultFlags;

    public SearchContinuation(DeviceListSource deviceListSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = deviceListSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        // The two nulls are placeholders; state for the resumed search is in this object's fields.
        return this.source.searchDevices(null, null, this);
    }
}
