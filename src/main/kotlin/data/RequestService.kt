/*
 * Holds the ApiService passed in as its sole public property.
 */
package data

import api.ApiService

class RequestService(
    val api: ApiService
)
