/*
 * Lets the user type a wallet address and asks for confirmation in an action dialog. A positive
 * answer passes the trimmed address to a callback dispatcher. The answer comes back through the
 * fragment manager's result listener under the key the dialog posts to. The view model's save
 * result then drives a status line.
 */
package com.britelio.ui.connectwallet

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.deleteaccount.CallbackDispatcher
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.components.ActionDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.wallet.ResourceStatus

/** Connecting the user's wallet: the address typed is saved once the user confirms it; the save's outcome shows below. */
class ConnectWalletActivity : BaseActivity() {
    val model: ConnectWalletViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_wallet)
        val address = requireViewById<EditText>(R.id.addressInput)
        val status = requireViewById<TextView>(R.id.statusText)
        requireViewById<Button>(R.id.saveButton).setOnClickListener {
            ActionDialogFragment.newInstance(
                getString(R.string.wallet_save_prompt, address.text.trim()), getString(R.string.action_save), getString(R.string.action_cancel)
            ).show(supportFragmentManager, null)
        }
        // Registered with this activity as lifecycle owner, so an answer given across a recreation
        // still arrives. The address is read when the answer comes, so edits made while the dialog
        // is open count.
        supportFragmentManager.setFragmentResultListener("error_dialog_request_key", this) { _, result ->
            if (result.getString("result") == "positive") CallbackDispatcher(7, this, address.text.trim().toString()).onPositiveClick()
        }
        model.saveResult.observe(this) {
            // LOADING shows a fixed text, SUCCESS the saved value, and ERROR the resource's
            // message.
            status.text = when (it.status) {
                ResourceStatus.LOADING -> getString(R.string.loading)
                ResourceStatus.SUCCESS -> getString(R.string.wallet_saved, it.data)
                ResourceStatus.ERROR -> it.message
            }
        }
    }
}
