package app.worker;

import Cb.c_2;

import com.britelio.service.workers.ForceLogoutWorker;

public final class ForceLogoutContinuation extends c_2 {
    public Object result;
    public int label;
    public final ForceLogoutWorker worker;

    public ForceLogoutContinuation(ForceLogoutWorker worker, c_2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so worker.c reloads saved state instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.worker.c(this);
    }
}
