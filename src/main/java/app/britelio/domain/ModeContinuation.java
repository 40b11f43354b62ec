/*
 * Holds the suspended state of NotificationSource.updateMode, with a pending value kept across the
 * pause; resuming stores the delivered value and re-enters updateMode with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class ModeContinuation extends InterceptedContinuation {
    public Object pendingValue;
    public Object result;
    public final NotificationSource source;
    public int resultFlags;

    public ModeContinuation(NotificationSource notificationSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = notificationSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        // Both nulls are placeholders for the parameters.
        return this.source.updateMode(null, null, this);
    }
}
