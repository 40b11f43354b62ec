package app.util

import android.content.ComponentCallbacks
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.data.SearchResultEntity
import app.search.SearchResult
import com.britelio.R
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

object AppUtils {

    @Composable
    fun ActionButton(index: Int, onClickListener: () -> Unit) {
        // Title and icon both come from the same index, so the two must stay aligned.
        Card(
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_extra_extra_large)),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.wallet)),
            elevation = CardDefaults.cardElevation(
                defaultElevation = dimensionResource(id = R.dimen.elevation_normal)
            )
        ) {
            WXMButton(
                text = stringResource(id = getButtonTitle(index)),
                icon = getButtonIcon(index),
                action = onClickListener
            )
        }
    }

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
}
