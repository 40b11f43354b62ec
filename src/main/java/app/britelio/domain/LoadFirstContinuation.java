/*
 * Holds the suspended state of LoadSource.loadFirst; invokeSuspend records the delivered value and
 * calls loadFirst again with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class LoadFirstContinuation extends InterceptedContinuation {
    public Object result;
    public final LoadSource source;
    public int resultFlags;

    public LoadFirstContinuation(LoadSource loadSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = loadSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, e.g. 1 becomes 0x80000001 and turns negative.
        this.resultFlags |= 0x80000000;
        return this.source.loadFirst(null, this);
    }
}
