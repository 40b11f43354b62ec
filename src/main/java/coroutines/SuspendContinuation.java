package coroutines;

public final class SuspendContinuation extends Cb.c_2 {
    public final DeviceCommander owner;
    public int index;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object resultObj) {
        this.result = resultObj;
        // Sets the sign bit of label, keeping its other bits, before re-entering sendWithRetry
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendWithRetry(0, this);
    }

    public SuspendContinuation(DeviceCommander owner, Cb.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }
} // end of SuspendContinuation
