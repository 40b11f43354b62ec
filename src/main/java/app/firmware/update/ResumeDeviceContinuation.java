/*
 * Saved state for FirmwareUpdateRepository.updateDevice while it is suspended. Resuming stores the
 * result and calls the method again with this object.
 */
package app.firmware.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeDeviceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FirmwareUpdateRepository this$0;

    public ResumeDeviceContinuation(FirmwareUpdateRepository repository, ContinuationImpl interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so updateDevice keeps using this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateDevice(null, this);
    }
}
