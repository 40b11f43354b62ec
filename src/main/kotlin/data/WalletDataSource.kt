/*
 * Holds only the ApiService passed in at construction.
 */
package data

import api.ApiService

class WalletDataSource(
    val api: ApiService
)
