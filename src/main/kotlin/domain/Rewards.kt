package domain

class Rewards(
    val repository: RemoteRepository
)
