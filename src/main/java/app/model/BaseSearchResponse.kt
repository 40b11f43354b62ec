/*
 * Parcelable search response pairing a result with its response UUID.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseSearchResponse(
    val result: SearchResponseResult,
    val responseUUID: String
) : Parcelable
