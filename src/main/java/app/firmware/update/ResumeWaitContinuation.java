/*
 * Continuation for FirmwareUpdateRepository.waitForDevice, keeping a callback across suspension.
 * Resuming records the outcome in result.
 */
package app.firmware.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ResumeWaitContinuation extends ContinuationImpl {
    public Function1 callback;
    public Object result;
    public int label;
    public final FirmwareUpdateRepository this$0;

    public ResumeWaitContinuation(FirmwareUpdateRepository repository, ContinuationImpl interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resume by setting the sign bit, then re-enters waitForDevice with
        // this state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.waitForDevice(null, null, this);
    }
}
