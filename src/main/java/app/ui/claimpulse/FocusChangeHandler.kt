package app.ui.claimpulse

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.britelio.R
import com.britelio.ui.mivator.pulse.manualdetails.ClaimPulseManualDetailsFragment

/**
 * mode decides how target is cast: 2 an array
 * of EditText, any other value the manual details fragment. A mismatched pair throws
 * ClassCastException on the first focus change.
 */
class FocusChangeHandler(
    private val mode: Int,
    private val target: Any
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (mode) {
            2 -> {
                // Hide the keyboard only when none of the grouped fields keeps the focus
                @Suppress("UNCHECKED_CAST")
                if ((target as Array<EditText>).none { it.hasFocus() }) {
                    v.context.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            else -> {
                // An empty field that loses focus shows the full hint with "P" as placeholder.
                // Otherwise "P" becomes a fixed prefix and the hint loses its leading "P", so the
                // letter never appears twice.
                if (!hasFocus && (target as ClaimPulseManualDetailsFragment).binding.serialNumber.text?.isEmpty() == true) {
                    target.binding.serialNumber.hint =
                        target.getString(R.string.pulse_sn_hint)
                    target.binding.serialNumberContainer.prefixText = null
                    target.binding.serialNumberContainer.placeholderText = "P"
                } else {
                    (target as ClaimPulseManualDetailsFragment).binding.serialNumber.hint =
                        target.getString(R.string.pulse_sn_hint)
                        .removePrefix("P")
                    target.binding.serialNumberContainer.prefixText = "P"
                    target.binding.serialNumberContainer.placeholderText = null
                }
            }
        }
    }
}
