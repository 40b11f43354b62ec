/*
 * Implements ReportStore, holding only the ApiService passed to it.
 */
package data

import api.ApiService
import app.britelio.domain.ReportStore

class ReportRepositoryImpl(
    val api: ApiService
) : ReportStore
