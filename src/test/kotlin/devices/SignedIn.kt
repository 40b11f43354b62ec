/*
 * Provides the shared test setup. SignedIn starts the backend, points the app at it and gives the
 * app a session the backend also knows, so screens start signed in with stations the tests add.
 * `waitFor` turns asynchronous UI work into a polled condition with a five-second limit. `texts`
 * collects visible text from both View and Compose trees for assertions.
 */
package devices

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import com.britelio.data.network.AuthToken
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.WeatherPrefs

/** The backend stand-in with a signed-in account that has stations, the app pointed at it. */
class SignedIn {
    val app = RuntimeEnvironment.getApplication()
    /**
     * The backend listens on a free loopback port, and `url` carries that port.
     */
    val backend = Backend().start()
    val email = "ann@example.com"

    init {
        // The base URL must be stored before the app's network code reads it, so it is committed
        // synchronously here.
        app.getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE).edit()
            .putString("api_base_url", backend.url).commit()
        backend.addAccount(email, "secret")
        // The backend registers the tokens "access" and "refresh" for the account, and the same
        // pair is saved on the app side below, so both ends agree on the session.
        backend.addSession(email, "access", "refresh")
        GlobalContext.get().get<WeatherPrefs>().saveAuthToken(AuthToken("access", "refresh"))
    }

    val account get() = backend.accounts.getValue(email)

    /**
     * Adds a station for this account as [relation] says and returns its backend id.
     */
    fun station(relation: String, vararg fields: Pair<String, Any?>, info: Map<String, Any?> = emptyMap()) =
        backend.addStation(email, relation, mapOf(*fields), info)
}

/** Runs the main looper until [condition] holds, for at most five seconds. */
fun waitFor(condition: () -> Boolean) {
    // Each pass drains the main looper's queued tasks, then checks the condition, then sleeps 10
    // ms to let background threads progress.
    val deadline = System.currentTimeMillis() + 5_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    // The condition is checked once more after the deadline, so a late success still passes and
    // only a real timeout fails the test.
    assertTrue("condition not met in time", condition())
}

/** The texts on screen under [view], Compose ones included. */
fun texts(view: View): List<String> = when {
    // An invisible view hides its whole subtree, so none of its children's texts count.
    view.visibility != View.VISIBLE -> emptyList()
    // A Compose host has no TextViews, so its text is read from the unmerged semantics tree
    // instead.
    view is ViewRootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode)
    // Blank texts are dropped, so an empty TextView adds nothing.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Returns a node's own texts first, then its children's depth first, which keeps screen order for
 * simple layouts.
 */
private fun semantics(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { semantics(it) }
