// Out of the build: AppUtils.kt's copy of koin-android's ComponentCallbacks.getKoinScope (callers use
// org.koin.android.ext.android.getKoinScope) and a search-record mapper whose entity, result and
// converter types the tree lacks and which nothing calls; the app's part is ActionButton.

import android.content.ComponentCallbacks
import app.data.SearchResultEntity
import app.search.SearchResult
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

    /**
     * A KoinComponent uses its own Koin instance. Anything else falls back to the global one,
     * which throws if Koin was never started.
     */
    fun ComponentCallbacks.getKoinScope(): Scope {
        if (this is KoinComponent) {
            return getKoin().scopeRegistry.rootScope
        }
        val koin = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        return koin.scopeRegistry.rootScope
    }

    fun SearchResultEntity.toDeviceModel() = SearchResult(
        address = Converters.convert(address),
        name = name,
        imagePath = image
    )
