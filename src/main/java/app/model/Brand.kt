/*
 * Parcelable brand search result holding a brand name and identifier.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Brand(val brandName: String, val brandId: String) : BaseResult(), Parcelable
