/*
 * Holds the suspended state of DeviceListSource.updateDevice, keeping the Device and a pending
 * ApiResult across the pause; resuming stores the delivered value and calls updateDevice again.
 */
package app.britelio.domain;

import com.britelio.data.models.Device;
import app.coroutines2.InterceptedContinuation;
import results.ApiResult;

public final class DeviceUpdateContinuation extends InterceptedContinuation {
    public Device device;
    public ApiResult pendingValue;
    public Object result;
    public final DeviceListSource source;
    public int resultFlags;

    public DeviceUpdateContinuation(DeviceListSource deviceListSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = deviceListSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        // Three null placeholders are passed; the device to continue with is held in this object's
        // fields.
        return this.source.updateDevice(null, null, null, this);
    }
}
