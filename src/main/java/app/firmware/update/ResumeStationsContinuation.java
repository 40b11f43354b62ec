/*
 * Saved state for the static FirmwareUpdateRepository.fetchStations. The device field and the two
 * iterator fields keep its loop position across suspensions.
 */
package app.firmware.update;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;



public final class ResumeStationsContinuation extends ContinuationImpl {
    public Transport device;
    public Iterator iterator;
    public Iterator nestedIterator;
    public Object result;
    public int label;
    public final FirmwareUpdateRepository this$0;

    public ResumeStationsContinuation(FirmwareUpdateRepository repository, ContinuationImpl interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. fetchStations receives the repository as an argument
        // because it is called statically.
        this.label |= Integer.MIN_VALUE;
        return FirmwareUpdateRepository.fetchStations(this.this$0, this);
    }
}
