package domain

class Cell(
    val repository: RemoteRepository
)
