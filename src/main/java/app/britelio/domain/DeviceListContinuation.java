/*
 * Holds the suspended state of DeviceListSource.listDevices, keeping the devices and filtered
 * lists across the pause; resuming stores the delivered value and re-enters listDevices with this
 * object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;
import java.util.List;

public final class DeviceListContinuation extends InterceptedContinuation {
    public List devices;
    public List filtered;
    public Object result;
    public final DeviceListSource source;
    public int resultFlags;

    public DeviceListContinuation(DeviceListSource deviceListSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = deviceListSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, e.g. 0 becomes 0x80000000.
        this.resultFlags |= 0x80000000;
        return this.source.listDevices(this);
    }
}
