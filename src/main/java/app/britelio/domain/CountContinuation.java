/*
 * Carries the suspended state of DeviceListSource.countDevices; invokeSuspend saves the result and
 * calls countDevices again with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class CountContinuation extends InterceptedContinuation {
    public Object result;
    public final DeviceListSource source;
    public int resultFlags;

    public CountContinuation(DeviceListSource deviceListSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = deviceListSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added and the other bits stay, e.g. 3 becomes 0x80000003.
        this.resultFlags |= 0x80000000;
        return this.source.countDevices(this);
    }
}
