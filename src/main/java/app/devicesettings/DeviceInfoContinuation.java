/*
 * Suspension state for DeviceInfoViewModel.buildDeviceInfoItems, with context and deviceInfo
 * fields that carry values across a suspension.
 */
package app.devicesettings;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.britelio.data.models.DeviceInfo;

public final class DeviceInfoContinuation extends ContinuationImpl {
    public Context context;
    public DeviceInfo deviceInfo;
    public Object result;
    public int label;
    public final DeviceInfoViewModel this$0;

    public DeviceInfoContinuation(DeviceInfoViewModel deviceInfoViewModel, ContinuationImpl interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = deviceInfoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so buildDeviceInfoItems keeps this
        // object and its label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildDeviceInfoItems(null, null, this);
    }
}
