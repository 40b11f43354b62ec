/*
 * Holds the suspended state of NotificationSource.updateName, keeping a name across the pause;
 * invokeSuspend re-enters updateName with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;

public final class NameContinuation extends InterceptedContinuation {
    public String name;
    public Object result;
    public final NotificationSource source;
    public int resultFlags;

    public NameContinuation(NotificationSource notificationSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = notificationSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        // The null is a placeholder; the name for the resumed call sits in this object's name
        // field.
        return this.source.updateName(null, this);
    }
}
