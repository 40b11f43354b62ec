/*
 * Turns the search SDK's callback into a suspending call. search resumes with the results the
 * engine reports, or throws the error it reports.
 */
package data

import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchCallback
import com.mapbox.search.SearchEngine
import com.mapbox.search.result.SearchResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The place search: the places the search SDK finds for a query. */
class PlaceSearch(val searchEngine: SearchEngine) {
    /**
     * The caller suspends until the engine invokes exactly one of the two callbacks below.
     */
    suspend fun search(query: String): List<SearchResult> = suspendCancellableCoroutine { continuation ->
        searchEngine.search(query, object : SearchCallback {
            // responseInfo is dropped, and the list reaches the caller unchanged, even when empty.
            override fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo) =
                continuation.resume(results)

            // The exception is rethrown from search inside the caller's coroutine.
            override fun onError(e: Exception) = continuation.resumeWithException(e)
        })
    }
}
