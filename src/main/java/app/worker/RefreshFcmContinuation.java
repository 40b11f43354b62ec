package app.worker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.britelio.service.workers.RefreshFcmApiWorker;

public final class RefreshFcmContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RefreshFcmApiWorker worker;

    public RefreshFcmContinuation(RefreshFcmApiWorker refreshFcmApiWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = refreshFcmApiWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a re-entry, so worker.doWork continues from its saved
        // label rather than restarting.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
