/*
 * Holds the ApiService passed in as its only property.
 */
package data

import api.ApiService

class AlertDataSource(
    val api: ApiService
)
