/*
 * Wraps just the ApiService, kept as a public constructor property.
 */
package data

import api.ApiService

class ObservationRepositoryImpl(
    val api: ApiService
)
