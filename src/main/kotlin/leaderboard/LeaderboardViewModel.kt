package leaderboard

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import coroutines.CoroutineContextProvider
import domain.Leaderboard

class LeaderboardViewModel(
    val leaderboard: Leaderboard,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
