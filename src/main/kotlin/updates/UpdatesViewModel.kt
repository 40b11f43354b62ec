package updates

import androidx.lifecycle.ViewModel
import domain.Updates

class UpdatesViewModel(
    val updates: Updates
) : ViewModel()
