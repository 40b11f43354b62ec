/*
 * Holds the ApiService given at construction as its only property.
 */
package data

import api.ApiService

class SettingsRemoteSource(
    val api: ApiService
)
