/*
 * Routes a result delivered to a DeepLinkRouterActivity: the kind fixed at construction picks one
 * branch, which casts the untyped parameter to that branch's expected type. Every branch hides the
 * activity's image. Kind 0 leaves the activity open with an error in the empty view; the others
 * navigate and then finish it.
 */
package deeplink

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.common.setVisible
import com.britelio.ui.deeplinkrouter.DeepLinkRouterActivity
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import com.britelio.ui.explorer.UICell

/**
 * Handles the results observed by [DeepLinkRouterActivity]; [kind] selects the error,
 * device, cell or URL handler.
 */
class DeepLinkRouterAction(
    val activity: DeepLinkRouterActivity,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * Needed for the Pair cast below, whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val error = param as String
                activity.binding.image.setVisible(false)
                activity.binding.emptyView.apply {
                    clear()
                    setIcon(R.drawable.ic_error_reload, true)
                    setTitle(R.string.error_continue_tasks_title)
                    setDescription(error)
                    setVisible(true)
                }
            }
            1 -> {
                // A parameter that is not a Pair throws ClassCastException; only the element types
                // go unchecked.
                val (device, isViaExplorer) = param as Pair<UIDevice, Boolean>
                activity.binding.image.setVisible(false)
                if (isViaExplorer) {
                    activity.navigator.navigateToDevice(activity, device, true)
                } else {
                    val detailsIntent = Intent(activity, DeviceDetailsActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("device", device)

                    // The back stack is built from the details activity's declared parents, so
                    // Back from the details screen goes to those parents rather than to this
                    // router.
                    val pendingIntent: PendingIntent =
                        TaskStackBuilder.create(activity)
                            .addNextIntentWithParentStack(detailsIntent)
                            .getPendingIntent(
                                0, PendingIntent.FLAG_UPDATE_CURRENT or
                                        PendingIntent.FLAG_IMMUTABLE
                            )
                    pendingIntent.send()
                }
                activity.finish()
            }
            2 -> {
                val cell = param as UICell?

                activity.binding.image.setVisible(false)
                // A null cell throws NullPointerException here, before finish is reached.
                activity.navigator.navigateToCell(activity, cell!!, true)
                activity.finish()
            }
            else -> {
                val link = param as String?
                activity.binding.image.setVisible(false)
                // A null link skips all navigation, but the activity still finishes.
                if (link != null) {
                    // Home is opened only when nothing sits beneath this activity in its task.
                    if (activity.isTaskRoot) {
                        activity.navigator.openHome(activity)
                    }

                    activity.navigator.openUrl(activity, link)
                }
                activity.finish()
            }
        }
    }
}
