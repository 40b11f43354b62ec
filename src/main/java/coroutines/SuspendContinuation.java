/*
 * Saved state of a suspended DeviceCommander.sendWithRetry call; resuming stores the delivered
 * result, marks label, and re-enters sendWithRetry with 0 and this continuation.
 */
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final DeviceCommander owner;
    public int index;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object resultObj) {
        this.result = resultObj;
        // Sets the sign bit while keeping the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendWithRetry(0, this);
    }

    public SuspendContinuation(DeviceCommander owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
} // end of SuspendContinuation
