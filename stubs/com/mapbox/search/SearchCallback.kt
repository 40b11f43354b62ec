// Stand-in for the search SDK's search callback (the search SDK is not served).
package com.mapbox.search

import com.mapbox.search.result.SearchResult

interface SearchCallback {
    fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo)

    fun onError(e: Exception)
}
