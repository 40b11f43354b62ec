package widgets

import androidx.lifecycle.ViewModel
import coroutines.CoroutineContextProvider
import domain.Cell
import domain.Widgets

class WidgetsViewModel(
    val widgets: Widgets,
    val cell: Cell,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
