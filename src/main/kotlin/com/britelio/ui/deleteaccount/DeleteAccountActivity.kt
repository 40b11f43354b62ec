/*
 * The activity sends a password confirmation through DeleteAccountViewModel and redraws itself
 * from that model's onStep stream. Each step's message fills the status line, an error makes the
 * confirm button usable again, and a successful ACCOUNT_DELETION step swaps the password form for
 * the survey and done buttons. The survey is started for a result under REQUEST_CODE, and any
 * result for that code ends in leave(), the same exit the done button takes.
 */
package com.britelio.ui.deleteaccount

import android.content.Intent
import android.os.Bundle
import app.deleteaccount.CallbackDispatcher
import app.deleteaccount.DeleteAccountClickListener
import app.deleteaccount.DeleteAccountStep
import app.deleteaccount.DeleteAccountViewModel
import app.sqlite.TaskInvoker
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.common.setVisible
import com.britelio.ui.common.toast
import com.britelio.ui.deleteaccountsurvey.DeleteAccountSurveyActivity
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import ui.binding.DeleteAccountBinding
import ui.wallet.ResourceStatus

/**
 * Deletes the user's account once they confirm it with their password; afterwards offers the
 * survey on why, and leads back to the start (the Explorer, signed out).
 */
class DeleteAccountActivity : BaseActivity() {
    /**
     * Resolved from Koin on the first read of value, which happens in onCreate when onStep is
     * observed.
     */
    @JvmField
    val viewModel: Lazy<DeleteAccountViewModel> = koinViewModel()
    val navigator get() = getNavigatorService()
    /**
     * Set in onCreate before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DeleteAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)
        binding = DeleteAccountBinding(
            requireViewById(R.id.root), requireViewById(R.id.passwordInput), requireViewById(R.id.confirmButton), requireViewById(R.id.status),
            requireViewById(R.id.supportLink), requireViewById(R.id.surveyButton), requireViewById(R.id.doneButton)
        )
        binding.confirmButton.setOnClickListener(DeleteAccountClickListener(this, binding, 1))
        binding.supportLink.setOnClickListener { CallbackDispatcher(0, this, it).onLinkClick(null) }
        binding.surveyButton.setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(this, DeleteAccountSurveyActivity::class.java), REQUEST_CODE)
        }
        binding.doneButton.setOnClickListener { leave() }
        // Every step writes its message first, so on the final success the setText below
        // overwrites it; any other step, such as loading, only changes the text and leaves the
        // buttons as they are.
        viewModel.value.onStep.observe(this) { step ->
            binding.status.text = step.message
            when {
                // After a failed step the confirm button is enabled again so the password can be
                // sent once more.
                step.status == ResourceStatus.ERROR -> binding.confirmButton.isEnabled = true
                step.status == ResourceStatus.SUCCESS && step.data == DeleteAccountStep.ACCOUNT_DELETION -> {
                    binding.status.setText(R.string.delete_account_done)
                    listOf(binding.passwordInput, binding.confirmButton).forEach { it.setVisible(false) }
                    listOf(binding.surveyButton, binding.doneButton).forEach { it.setVisible(true) }
                }
            }
        }
    }

    @Deprecated("The survey's result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The thank-you toast needs RESULT_OK, but leave() runs for any result under this code, a
        // cancelled survey included, so the user always exits after it.
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) toast(R.string.survey_thanks)
        if (requestCode == REQUEST_CODE) leave()
    }

    /**
     * The task invoker runs before finish(), while this activity is still alive.
     */
    private fun leave() {
        TaskInvoker(1, this)()
        finish()
    }

    companion object {
        /**
         * Tags the survey request so onActivityResult can tell its result apart from any other.
         */
        const val REQUEST_CODE = 1
    }
}
