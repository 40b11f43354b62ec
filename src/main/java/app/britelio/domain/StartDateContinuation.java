/*
 * Holds the suspended state of ExportSource.exportData, keeping a start date across the pause;
 * invokeSuspend re-enters exportData with this object.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;
import java.time.LocalDate;

public final class StartDateContinuation extends InterceptedContinuation {
    public LocalDate startDate;
    public Object result;
    public final ExportSource source;
    public int resultFlags;

    public StartDateContinuation(ExportSource exportSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = exportSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        // Both nulls are placeholders; the start date is held in this object's startDate field.
        return this.source.exportData(null, null, this);
    }
}
