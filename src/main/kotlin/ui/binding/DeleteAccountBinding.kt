package ui.binding

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

/** The views of the delete account screen. */
class DeleteAccountBinding(
    @JvmField val root: View,
    @JvmField val passwordInput: TextInputEditText,
    @JvmField val confirmButton: MaterialButton,
    @JvmField val status: MaterialTextView,
    @JvmField val supportLink: MaterialTextView,
    @JvmField val surveyButton: MaterialButton,
    @JvmField val doneButton: MaterialButton
)
