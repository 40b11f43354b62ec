/*
 * Holds the suspended state of UserSource.toggle; invokeSuspend records the delivered value and
 * calls toggle again with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class ToggleContinuation extends InterceptedContinuation {
    public Object result;
    public int resultFlags;
    public final UserSource source;

    public ToggleContinuation(UserSource userSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = userSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        // The false argument is a placeholder; nothing but this object carries state into toggle.
        return this.source.toggle(false, this);
    }
}
