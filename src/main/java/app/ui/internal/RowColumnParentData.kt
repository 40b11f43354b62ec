/*
 * A mutable holder of weight, fill and cross-axis alignment with value equality. Its hash and text
 * forms also account for a flow-layout field that is always null.
 */
package app.ui.internal

import B.v_2

class RowColumnParentData {
    @JvmField
    var weight: Float = 0f
    @JvmField
    var fill: Boolean = true
    @JvmField
    var crossAxisAlignment: v_2? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false

        // compareTo treats NaN weights as equal and 0.0 as different from -0.0. This matches
        // Float.hashCode, so equal objects always hash alike.
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + weight.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        // flowLayoutData is always null and only adds the multiplier
        return 31 * result
    }

    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment, " +
                "flowLayoutData=null)"
}
