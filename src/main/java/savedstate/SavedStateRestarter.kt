/*
 * Attaches a saved-state restarter to its owner's lifecycle, and this can happen only once.
 */
package savedstate

import W4.B_2
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.util.LinkedHashMap
import observers.RestarterObserver
import v2.d_2

class SavedStateRestarter(
    val owner: d_2,
    val restoreCallback: () -> Unit,
) {
    var attached = false
    var savedState: Bundle? = null
    var restored = false

    val registry = B_2()
    val components = LinkedHashMap<String, Any>()
    var restartable = true

    fun attach() {
        // Attaching after the owner has left INITIALIZED would miss the early lifecycle events
        // that the registered observer depends on.
        if (owner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during owner's initialization stage",
            )
        }
        check(!attached) {
            "SavedStateRegistry was already attached."
        }
        // The restore callback runs before the observer is added, so restoration finishes before
        // any lifecycle event reaches the observer.
        restoreCallback.invoke()
        owner.lifecycle.addObserver(RestarterObserver(3, this))
        // Set last, so if an earlier step throws, the instance can still attach again.
        attached = true
    }

}
