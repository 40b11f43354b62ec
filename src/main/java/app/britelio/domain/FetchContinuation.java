/*
 * Holds the suspended state of NotificationSource.fetchAlerts; invokeSuspend keeps the delivered
 * value and calls fetchAlerts again with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class FetchContinuation extends InterceptedContinuation {
    public Object result;
    public final NotificationSource source;
    public int resultFlags;

    public FetchContinuation(NotificationSource notificationSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = notificationSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is added, e.g. 4 becomes 0x80000004.
        this.resultFlags |= 0x80000000;
        return this.source.fetchAlerts(this);
    }
}
