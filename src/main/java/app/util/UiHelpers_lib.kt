// Out of the build: UiHelpers.kt's copies of Material's MaterialShapeUtils (shape and elevation
// helpers) and Kable's GATT status names; the app's part is showHeader.

import O4.z_2
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

    /**
     * Only 1 selects E5.d_2; 0 and every other value, negatives included, give E5.k_2.
     */
    @JvmStatic
    fun createShape(axis: Int): z_2 = when (axis) {
        0 -> E5.k_2()
        1 -> E5.d_2()
        else -> E5.k_2()
    }

    @JvmStatic
    fun setElevation(
        viewGroup: ViewGroup,
        z: Float
    ) {
        // Only an E5.h_2 background receives z through k; a null background or any other drawable
        // leaves the view untouched.
        val background = viewGroup.getBackground()
        val shapeDrawable = if (background is E5.h_2) background else null
        shapeDrawable?.k(z)
    }

    // Sums the elevation of all ancestor views and stores it on the drawable when overlays are enabled.
    @JvmStatic
    fun applyParentElevation(
        view: View,
        drawable: E5.h_2
    ) {
        val elevationOverlay = drawable.m.b
        // Nothing happens unless drawable.m.b is non-null and its a is true.
        if (elevationOverlay != null && elevationOverlay.a) {
            var parent: ViewParent? = view.getParent()
            var f = 0.0f
            // The walk stops at the first parent that is not a View, such as the root of the
            // hierarchy; with ancestors at 4 and 2, f becomes 6.
            while (parent is View) {
                f += y1.C_2.e(parent)
                parent = parent.getParent()
            }
            val shapeState = drawable.m
            // The stored value is written, and drawable.s called, only when the sum has changed,
            // so repeated calls on an unchanged hierarchy do no further work.
            if (shapeState.l != f) {
                shapeState.l = f
                drawable.s()
            }
        }
    }

    @JvmStatic
    fun updateParentElevation(
        viewGroup: ViewGroup
    ) {
        // Uses the same background test as setElevation, then applies the ancestor sum to the view
        // group itself.
        val background = viewGroup.getBackground()
        val shapeDrawable = if (background is E5.h_2) background else null
        if (shapeDrawable != null) {
            applyParentElevation(viewGroup, shapeDrawable)
        }
    }

    @JvmStatic
    fun gattStatusName(
        status: Int
    ): String {
        // Status codes map to Bluetooth GATT constant names; unlisted codes, such as 18 to 127 or
        // 256, fall to GATT_UNKNOWN.
        val str = when (status) {
            0 -> "GATT_SUCCESS"
            1 -> "GATT_INVALID_HANDLE"
            2 -> "GATT_READ_NOT_PERMITTED"
            3 -> "GATT_WRITE_NOT_PERMITTED"
            4 -> "GATT_INVALID_PDU"
            5 -> "GATT_INSUFFICIENT_AUTHENTICATION"
            6 -> "GATT_REQUEST_NOT_SUPPORTED"
            7 -> "GATT_INVALID_OFFSET"
            8 -> "GATT_INSUF_AUTHORIZATION"
            9 -> "GATT_PREPARE_Q_FULL"
            10 -> "GATT_NOT_FOUND"
            11 -> "GATT_NOT_LONG"
            12 -> "GATT_INSUF_KEY_SIZE"
            13 -> "GATT_INVALID_ATTRIBUTE_LENGTH"
            14 -> "GATT_ERR_UNLIKELY"
            15 -> "GATT_INSUFFICIENT_ENCRYPTION"
            16 -> "GATT_UNSUPPORT_GRP_TYPE"
            17 -> "GATT_INSUF_RESOURCE"
            128 -> "GATT_NO_RESOURCES"
            129 -> "GATT_INTERNAL_ERROR"
            130 -> "GATT_WRONG_STATE"
            131 -> "GATT_DB_FULL"
            132 -> "GATT_BUSY"
            133 -> "GATT_ERROR"
            134 -> "GATT_CMD_STARTED"
            135 -> "GATT_ILLEGAL_PARAMETER"
            136 -> "GATT_PENDING"
            137 -> "GATT_AUTH_FAIL"
            138 -> "GATT_MORE"
            139 -> "GATT_INVALID_CFG"
            140 -> "GATT_SERVICE_STARTED"
            141 -> "GATT_ENCRYPED_NO_MITM"
            142 -> "GATT_NOT_ENCRYPTED"
            143 -> "GATT_CONNECTION_CONGESTED"
            253 -> "GATT_CCC_CFG_ERR"
            254 -> "GATT_PRC_IN_PROGRESS"
            255 -> "GATT_OUT_OF_RANGE"
            257 -> "GATT_FAILURE"
            else -> "GATT_UNKNOWN"
        }
        // The number is always appended: 133 gives "GATT_ERROR(133)" and 200 gives
        // "GATT_UNKNOWN(200)".
        return "$str($status)"
    }
