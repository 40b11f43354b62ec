/*
 * SearchResult variant wrapping a matched IndexableRecord for display or selection.
 */
package app.model

import app.search.IndexableRecord
import app.util.SearchResult

data class IndexableRecordSearchResult(
    val record: IndexableRecord
) : SearchResult()
