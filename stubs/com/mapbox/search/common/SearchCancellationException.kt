// Stand-in for the search SDK's cancellation exception (the search SDK is not served): a search
// cancelled before it answered.
package com.mapbox.search.common

class SearchCancellationException(message: String?) : Exception(message)
