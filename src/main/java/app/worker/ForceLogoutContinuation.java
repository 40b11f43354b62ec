package app.worker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.britelio.service.workers.ForceLogoutWorker;

public final class ForceLogoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForceLogoutWorker worker;

    public ForceLogoutContinuation(ForceLogoutWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so worker.doWork reloads saved state instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
