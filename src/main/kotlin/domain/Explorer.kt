package domain

class Explorer(
    val repository: RemoteRepository
)
