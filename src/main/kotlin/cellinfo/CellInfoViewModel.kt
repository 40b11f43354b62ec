/*
 * Holds the given cell with its resource provider, analytics settings and coroutine dispatchers;
 * defines no behaviour of its own.
 */
package cellinfo

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import coroutines.CoroutineContextProvider
import domain.Cell

class CellInfoViewModel(
    val cell: Cell,
    val resources: ResourceProvider,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
