/*
 * Holds the suspended state of LocationRepository.fetchLocation, keeping an address and a
 * LocationDataSource across the pause; resuming re-enters fetchLocation with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;
import data.LocationDataSource;

public final class FetchLocationContinuation extends InterceptedContinuation {
    public String address;
    public LocationDataSource location;
    public final LocationRepository repository;
    public Object result;
    public int resultFlags;

    public FetchLocationContinuation(LocationRepository locationRepository, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.repository = locationRepository;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        // The null argument is a placeholder; the address for the resumed call is held in this
        // object.
        return this.repository.fetchLocation(null, this);
    }
}
