/*
 * Implements TokenStore, holding a UserRepository and a StationRepository as properties.
 */
package data

import app.britelio.domain.TokenStore
import domain.StationRepository
import domain.UserRepository

class TokenRepositoryImpl(
    val userRepository: UserRepository,
    val stationRepository: StationRepository
) : TokenStore
