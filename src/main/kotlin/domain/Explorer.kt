package domain

class Explorer(
    val repository: RemoteRepository
) {
    /** The network's hexes for the explorer's map. */
    suspend fun getPublicHexes() = repository.getPublicHexes()
}
