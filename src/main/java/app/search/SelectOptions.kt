/*
 * Describes how search results are selected: an optional list of attribute sets and whether the
 * result is added to history. The object can be written to a Parcel, compared by value and read
 * back through CREATOR.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Objects

class SelectOptions(val attributeSets: ArrayList<ResultAttributes>?, val addResultToHistory: Boolean) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The history flag is written as an int, then 0 for a null list or 1 for a present one. A
     * present list is followed by its size and each attribute's name, so a reader must use the
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (addResultToHistory) 1 else 0)
        if (attributeSets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(attributeSets.size)
            for (attr in attributeSets) out.writeString(attr.name)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        val that = other as SelectOptions
        if (addResultToHistory != that.addResultToHistory) return false
        // Lists are compared by element equality, and two null lists are equal.
        return attributeSets == that.attributeSets
    }

    override fun hashCode(): Int {
        return Objects.hash(addResultToHistory, attributeSets)
    }

    override fun toString(): String {
        return "SelectOptions(" +
                "addResultToHistory=" + addResultToHistory +
                "attributeSets=" + attributeSets +
        ")"
    }

    companion object {
        @JvmField val CREATOR = SelectOptionsCreator(10)
    }
}
