/*
 * Reacts to login state and field changes for a LoginActivity, with kind choosing the behavior.
 * Kinds 0 and 1 cast the value to Resource<User> and, by its status, drive the loading view, input
 * enabling, snackbars and LOGIN analytics. On success, kind 1 also routes to analytics opt-in or
 * home, refreshes widgets and finishes the activity. Kind 2 and any other kind ignore the value,
 * clear one field's error and recheck the login button.
 */
package ui.login

import analytics.bridge.AnalyticsEvent

import android.appwidget.AppWidgetManager
import android.content.Intent

import com.britelio.data.models.User
import com.britelio.ui.analytics.AnalyticsOptInActivity
import com.britelio.ui.common.gone
import com.britelio.ui.common.visible
import com.britelio.ui.login.LoginActivity

import arrow.core.Either

import ui.wallet.Resource
import ui.wallet.ResourceStatus as Status

import timber.log.Timber

class LoginStateObserver(val activity: LoginActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Resource value throws here.
                val it = value as Resource<User>
                when (it.status) {
                    Status.ERROR -> {
                        // Login failures are tracked with the email method and a value of 0L;
                        // success in kind 1 sends 1L.
                        val methodParam = "method" to AnalyticsEvent.EMAIL.paramValue
                        activity.analytics.trackEvent(
                            AnalyticsEvent.LOGIN.paramValue,
                            arrayOf(methodParam),
                            0L
                        )
                        // Input is re-enabled so the user can retry after an error.
                        activity.setInputEnabled(true)
                        activity.binding.loading.gone()
                        // A null message shows no snackbar; otherwise the message text is shown as
                        // is.
                        it.message?.apply {
                            activity.showSnackbar(activity.binding.root, this, null)
                        }
                    }
                    Status.LOADING -> {
                        // Input stays disabled while loading and after success, so only ERROR
                        // re-enables it.
                        activity.setInputEnabled(false)
                        activity.binding.loading.visible(true)
                    }
                    Status.SUCCESS -> {
                        Timber.d("Login success. Get user to check if he has a wallet")
                        activity.setInputEnabled(false)
                        activity.binding.loading.gone()
                    }
                }
            }
            1 -> {
                val it = value as Resource<User>
                when (it.status) {
                    Status.ERROR -> {
                        val methodParam = "method" to AnalyticsEvent.EMAIL.paramValue
                        activity.analytics.trackEvent(
                            AnalyticsEvent.LOGIN.paramValue,
                            arrayOf(methodParam),
                            0L
                        )
                        activity.binding.loading.gone()
                        // Unlike kind 0, the message is not checked before the snackbar is shown,
                        // and a period is appended to it.
                        activity.showSnackbar(activity.binding.root, "${it.message}.", null)
                        activity.setInputEnabled(true)
                    }
                    Status.LOADING -> {
                        activity.binding.loading.visible(true)
                        activity.setInputEnabled(false)
                    }
                    Status.SUCCESS -> {
                        activity.setInputEnabled(false)
                        activity.binding.loading.gone()
                        Timber.d("User: ${it.data}")
                        // No analytics opt-in or opt-out has been stored yet
                        if (
                            activity.model.usecase
                                .preferencesRepository
                                .dataSource
                                .cacheService.defaultPrefs
                                .getLong("analytics_opt_in_or_out_timestamp", 0L) == 0L
                        ) {
                            // The clear-task flags start the opt-in screen as the root of a fresh
                            // task, dropping the login screen from the back stack.
                            activity.startActivity(
                                Intent(activity, AnalyticsOptInActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            )
                        } else {
                            // Once a timestamp exists, either choice counts and the user goes
                            // home.
                            activity.navigator.showHome(activity, null)
                        }
                        activity.analytics.trackEvent(
                            AnalyticsEvent.LOGIN.paramValue,
                            arrayOf(
                                "method" to AnalyticsEvent.EMAIL.paramValue
                            ),
                            1L
                        )
                        // Update the home screen widgets for the logged in user
                        activity.widgetTypeResolver
                            .repository.getWidgetIds().apply {
                                // Widgets are not refreshed when getWidgetIds returns anything
                                // other than Either.Right.
                                if (this is Either.Right) {
                                    val widgetsIds = this.value
                                    // Widget ids are converted to Int because EXTRA_APPWIDGET_IDS
                                    // takes an int array; the two boolean extras mark this as a
                                    // custom update after login.
                                    activity.sendBroadcast(
                                        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                                            .putExtra(
                                                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                                                widgetsIds.map { widgetId -> widgetId.toInt() }.toIntArray()
                                            )
                                            .putExtra(
                                                "is_custom_appwidget_update",
                                                true
                                            )
                                            .putExtra("widget_on_logged_in", true)
                                    )
                                }
                            }
                        // The login screen is finished in both routing branches, after the
                        // analytics event and widget broadcast.
                        activity.finish()
                    }
                }
            }
            // Clears the username error; the button is enabled only when both fields are
            // non-empty, e.g. username "a" with an empty password leaves it disabled.
            2 -> {
                activity.binding.usernameContainer.error = null
                activity.binding.loginBtn.isEnabled =
                    !activity.binding.username.text.isNullOrEmpty() &&
                        !activity.binding.password.text.isNullOrEmpty()
            }
            else -> {
                // Mirror of kind 2 for the password error; both fields are checked again, not only
                // the edited one.
                activity.binding.passwordContainer.error = null
                activity.binding.loginBtn.isEnabled =
                    !activity.binding.username.text.isNullOrEmpty() &&
                        !activity.binding.password.text.isNullOrEmpty()
            }
        }
    }
}
