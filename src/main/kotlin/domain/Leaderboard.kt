package domain

class Leaderboard(
    val repository: RemoteRepository
)
