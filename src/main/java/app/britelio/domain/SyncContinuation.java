/*
 * Holds the suspended state of SetupRepository.sync, keeping an ApiResult and a pending value
 * across the pause; resuming stores the delivered value and calls sync again.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;
import results.ApiResult;

public final class SyncContinuation extends InterceptedContinuation {
    public ApiResult device;
    public Object pendingValue;
    public Object result;
    public final SetupRepository repository;
    public int resultFlags;

    public SyncContinuation(SetupRepository setupRepository, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.repository = setupRepository;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is added, e.g. 1 becomes 0x80000001.
        this.resultFlags |= 0x80000000;
        return this.repository.sync(null, this);
    }
}
