package app.worker;

import Cb.c_2;

import com.britelio.service.workers.RefreshFcmApiWorker;

public final class RefreshFcmContinuation extends c_2 {
    public Object result;
    public int label;
    public final RefreshFcmApiWorker worker;

    public RefreshFcmContinuation(RefreshFcmApiWorker refreshFcmApiWorker, c_2 continuation) {
        super(continuation);
        this.worker = refreshFcmApiWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a re-entry, so worker.c continues from its saved
        // label rather than restarting.
        this.label |= Integer.MIN_VALUE;
        return this.worker.c(this);
    }
}
