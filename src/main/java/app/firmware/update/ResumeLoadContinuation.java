/*
 * Resumes FirmwareUpdateRepository.loadFirmware after a suspension, storing the delivered result
 * first.
 */
package app.firmware.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FirmwareUpdateRepository this$0;

    public ResumeLoadContinuation(FirmwareUpdateRepository repository, ContinuationImpl interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging label with the sign bit lets loadFirmware reuse this object instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFirmware(this);
    }
}
