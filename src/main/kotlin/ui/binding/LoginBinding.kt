/*
 * Wraps an inflated login layout and looks up each of its views once, when the binding is built.
 */
package ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.britelio.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The views of the login screen (layout activity_login). */
class LoginBinding(val root: LinearLayout) {
    /**
     * requireViewById throws if an id is missing, so a layout that lacks any of these views fails
     * at construction, not at first use.
     */
    val loading: LinearProgressIndicator = root.requireViewById(R.id.loading)
    val usernameContainer: TextInputLayout = root.requireViewById(R.id.usernameContainer)
    val username: TextInputEditText = root.requireViewById(R.id.username)
    val passwordContainer: TextInputLayout = root.requireViewById(R.id.passwordContainer)
    val password: TextInputEditText = root.requireViewById(R.id.password)
    val loginBtn: MaterialButton = root.requireViewById(R.id.loginBtn)

    companion object {
        // Inflated with no parent, so the layout params declared on the XML root are not applied
        // until the caller attaches root somewhere.
        fun inflate(inflater: LayoutInflater) =
            LoginBinding(inflater.inflate(R.layout.activity_login, null) as LinearLayout)
    }
}
