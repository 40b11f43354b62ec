/*
 * Holds the suspended state of ExportSource.exportFile, keeping a date and a file name across the
 * pause; resuming stores the value and calls exportFile again.
 */
package app.britelio.domain;

import app.coroutines2.InterceptedContinuation;
import java.time.LocalDate;

public final class ExportContinuation extends InterceptedContinuation {
    public LocalDate date;
    public String fileName;
    public Object result;
    public final ExportSource source;
    public int resultFlags;

    public ExportContinuation(ExportSource exportSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = exportSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= 0x80000000;
        // Null and false are placeholders; the date and file name live in this object's fields.
        return this.source.exportFile(null, null, false, this);
    }
}
