/*
 * Handles keyboard actions on the login form: kind 0 moves focus to the password field on
 * IME_ACTION_NEXT, and any other kind calls login on IME_ACTION_DONE.
 */
package ui.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.britelio.ui.login.LoginActivity

class LoginEditorActionListener(
    val activity: LoginActivity,
    val kind: Int
) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    activity.binding.password.requestFocus()
                }
                // Returning true marks every action as handled, even ones that do nothing here.
                true
            }

            else -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity.login()
                }
                true
            }
        }
    }
}
