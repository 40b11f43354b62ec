package explorer

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import coroutines.CoroutineContextProvider
import domain.Cell
import domain.Explorer

class ExplorerViewModel(
    val explorer: Explorer,
    val cell: Cell,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
