/*
 * Keeps at most one snackbar per activity: showing a new one dismisses the previous one, and
 * dismissSnackbar removes and hides the current one.
 */
package app.util

import android.app.Activity
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import java.util.WeakHashMap

/** Shows one snackbar at a time per activity, with an optional action. */
object SnackbarUtils {
    /**
     * Weak keys let an activity that is gone drop out of the map.
     */
    private val shown = WeakHashMap<Activity, Snackbar>()

    fun showSnackbar(
        activity: Activity,
        rootView: ViewGroup,
        message: String?,
        callback: (() -> Unit)?,
        actionText: Int,
        duration: Int?
    ) {
        // With no duration given, the snackbar stays indefinitely when it has an action and shows
        // for the long duration otherwise.
        val length = duration ?: if (callback != null) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
        val snackbar = Snackbar.make(rootView, message.orEmpty(), length)
        callback?.let { action -> snackbar.setAction(actionText) { action() } }
        shown.put(activity, snackbar)?.dismiss()
        snackbar.show()
    }

    fun dismissSnackbar(activity: Activity) {
        shown.remove(activity)?.dismiss()
    }
}
