/*
 * Runs a place search for each query the view model holds and posts the outcome to the view
 * model's result.
 */
package app.state

import androidx.lifecycle.asFlow
import com.britelio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ui.wallet.Resource
import ui.wallet.ResourceStatus
import kotlin.coroutines.Continuation

/** The search of a [PlaceSearchViewModel]: answers each query it holds with the places found. */
class PlaceSearchCoroutine(val viewModel: PlaceSearchViewModel, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a search still running when a newer query arrives, so the latest
        // query's result is the one posted last.
        viewModel.query.asFlow().collectLatest { query ->
            if (query.toString().isBlank()) {
                viewModel.result.postValue(Resource(ResourceStatus.SUCCESS, emptyList<Any>(), null))
                return@collectLatest
            }
            viewModel.result.postValue(Resource(ResourceStatus.LOADING, null, null))
            // Any exception from the search becomes an ERROR with the fixed search-failed text,
            // and the exception itself is discarded.
            viewModel.result.postValue(
                runCatching { viewModel.placeSearch.search(query.toString()) }.fold(
                    { Resource(ResourceStatus.SUCCESS, it, null) },
                    { Resource(ResourceStatus.ERROR, null, viewModel.resourceProvider.getString(R.string.explorer_search_failed)) }
                )
            )
        }
    }
}
