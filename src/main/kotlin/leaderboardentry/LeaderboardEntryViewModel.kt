package leaderboardentry

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import coroutines.CoroutineContextProvider
import domain.Leaderboard

class LeaderboardEntryViewModel(
    val id: String,
    val analytics: AppSettings,
    val resources: ResourceProvider,
    val leaderboard: Leaderboard,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
