/*
 * Parcelable search result that names a category by canonical name.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(val canonicalName: String) : BaseResult(), Parcelable
