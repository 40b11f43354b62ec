/*
 * Holds the suspended state of SetupRepository.setup, with a pending value kept across the pause;
 * resuming records the value and calls setup again with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class SetupContinuation extends InterceptedContinuation {
    public Object pendingValue;
    public Object result;
    public final SetupRepository repository;
    public int resultFlags;

    public SetupContinuation(SetupRepository setupRepository, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.repository = setupRepository;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, e.g. 2 becomes 0x80000002.
        this.resultFlags |= 0x80000000;
        return this.repository.setup(null, this);
    }
}
