/*
 * A continuation for LocationProvider.fetchLocation. On resumption it stores the result and sets
 * the high bit of label, then calls fetchLocation again with 0.0 for both coordinates and itself
 * as the continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public double latitude;
    public double longitude;
    public final LocationProvider owner;

    public LocationSuspendContinuation(LocationProvider locationProvider, ContinuationImpl continuation) {
        super(continuation);
        this.owner = locationProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag bit lets fetchLocation tell a resumption through this object apart from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLocation(0.0, 0.0, this);
    }
}
