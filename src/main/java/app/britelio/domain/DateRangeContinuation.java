/*
 * Holds the suspended state of DateRangeSource.fetchRange, start and end dates included; Kotlin's
 * ContinuationImpl calls invokeSuspend when it is resumed.
 */
package app.britelio.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.time.LocalDate;

public final class DateRangeContinuation extends ContinuationImpl {
    public LocalDate endDate;
    public Object pendingValue;
    public Object result;
    public int label;
    public LocalDate startDate;
    public final DateRangeSource source;

    public DateRangeContinuation(DateRangeSource dateRangeSource, ContinuationImpl interceptedContinuation) {
        super(interceptedContinuation);
        this.source = dateRangeSource;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Null and false are placeholders; the dates for the resumed call are held in this
        // object's fields.
        return this.source.fetchRange(null, null, null, false, this);
    }
}
