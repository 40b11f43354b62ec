package app.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** A dialog that asks the user to confirm an action: [positive] runs [onPositiveClick], [negative] closes it. */
class ActionDialogBuilder(val title: String, val message: String, val negative: String? = null) {
    var positive: String? = null
    var onPositiveClick: (() -> Unit)? = null

    fun build() = Dialog(this)

    class Dialog(private val builder: ActionDialogBuilder) {
        fun show(activity: Activity): AlertDialog = AlertDialog.Builder(activity)
            .setTitle(builder.title)
            .setMessage(builder.message)
            .setPositiveButton(builder.positive) { _, _ -> builder.onPositiveClick?.invoke() }
            .setNegativeButton(builder.negative, null)
            .show()
    }
}
