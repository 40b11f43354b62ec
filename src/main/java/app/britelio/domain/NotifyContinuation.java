/*
 * Holds the suspended state of NotificationSource.sendNotification, keeping a message across the
 * pause; resuming stores the value and calls sendNotification again.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class NotifyContinuation extends InterceptedContinuation {
    public String message;
    public Object result;
    public final NotificationSource source;
    public int resultFlags;

    public NotifyContinuation(NotificationSource notificationSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = notificationSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        // Three nulls stand in for the parameters; the message is carried in this object's field.
        return this.source.sendNotification(null, null, null, this);
    }
}
