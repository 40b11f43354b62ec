/*
 * Holds the suspended state of SearchSource.fetchResults, keeping a SearchResult across the pause;
 * invokeSuspend stores the delivered value and re-enters fetchResults with this object.
 */
package app.britelio.domain;

import com.britelio.ui.explorer.SearchResult;
import app.coroutines2.InterceptedContinuation;

public final class SearchResultContinuation extends InterceptedContinuation {
    public SearchResult searchResult;
    public Object result;
    public final SearchSource source;
    public int resultFlags;

    public SearchResultContinuation(SearchSource searchSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = searchSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, e.g. 1 becomes 0x80000001, a negative int.
        this.resultFlags |= 0x80000000;
        return this.source.fetchResults(null, this);
    }
}
