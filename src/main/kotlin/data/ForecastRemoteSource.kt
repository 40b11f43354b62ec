/*
 * Holds only the ApiService passed in, exposed as a public property.
 */
package data

import api.ApiService

class ForecastRemoteSource(
    val api: ApiService
)
