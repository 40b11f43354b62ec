// Out of the build: DispatchCallback's roles that copy library internals with no public
// counterpart: Firebase's string-resource reader (kind 9), the saved-state registry controller
// (kind 3), CardView's insets (kind 1), window-insets animation bounds (kind 8), a GMS task
// listener (kind 6), OkHttp's web-socket upgrade callback and Material's insets listener; the
// app's part is the chart value selection.
import a4.d_2
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsAnimation
import androidx.lifecycle.Lifecycle
import b5.e_2
import b5.k_2
import b5.l_2
import com.britelio.ui.common.LineChartData
import com.britelio.ui.components.ChartsView
import kc.Call
import kc.Callback
import kc.Request
import kc.Response
import lc.Util
import oc.j_2
import y1.OnApplyWindowInsetsListener
import y1.WindowInsetsCompat
import y4.E_2
import yc.RealWebSocket
import yc.WebSocketExtensions
import java.io.IOException

/**
 * The kind picks the role, and target and extra hold that role's state, filled in by the secondary
 * constructors. Each method casts target or extra to the type its role expects, so calling a
 * method meant for another kind throws ClassCastException. The web-socket callbacks need target to
 * be a RealWebSocket and extra the Request, which only the primary constructor can supply.
 */
class DispatchCallback(
    val kind: Int = 0,
    var target: Any? = null,
    var extra: Any? = null
) : OnApplyWindowInsetsListener, e_2, d_2, Callback {
    /**
     * Kind 6 keeps source as target and owner as extra, so o() can later remove this source from
     * the owner's o collection.
     */
    constructor(owner: k6.c_2, source: l_2) : this(6, source, owner)
    /**
     * Kind 9 keeps the Resources as target and the package name of the given resource id as extra,
     * so getStringByName searches only that package.
     */
    constructor(context: Context) : this(9) {
        E_2.h(context)
        val resources = context.resources
        target = resources
        extra = resources.getResourcePackageName(2131951826)
    }
    constructor(owner: w2.a_2) : this(3, owner, j6.b_2(owner))
    constructor(formats: Function1<*, *>, listener: Function1<*, *>) : this(5, formats, listener)
    /**
     * Kind 8 stores the converted lower and upper bounds in target and extra, and toString prints
     * them in that order.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(8, o1.d_2.c(bounds.lowerBound), o1.d_2.c(bounds.upperBound))
    /**
     * Kind 1 leaves target null, and extra holds the insets object that setInsets updates.
     */
    constructor(insetsCopy: s.a_2) : this(1, null, insetsCopy)

    fun getStringByName(name: String): String? {
        val resPackage = extra as String
        val res = target as Resources
        val resId = res.getIdentifier(name, "string", resPackage)
        // getIdentifier returns 0 when no string resource of that name exists in the package.
        // Returning null here avoids getString throwing Resources.NotFoundException.
        if (resId == 0) return null
        return res.getString(resId)
    }

    fun refresh() {
        val v = target as w2.a_2
        v.a()
    }

    /**
     * A restore is accepted only while the lifecycle is below STARTED, and only once: g is set
     * after the first restore, so a second call throws.
     */
    fun performRestore(savedState: Bundle?) {
        val target = target as w2.a_2
        if (!target.e) {
            target.a()
        }
        val lifecycle: Lifecycle = target.a.lifecycle
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (target.g) {
                throw IllegalStateException("SavedStateRegistry was already restored.")
            }
            // f becomes the bundle stored under the registry key. It is null when savedState is
            // null or lacks that key.
            target.f = if (savedState != null && savedState.containsKey(
                    "androidx.lifecycle.BundlableSavedStateRegistry.key"
                )
            ) {
                O4.K5_2.b(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key")
            } else null
            target.g = true
        } else {
            throw IllegalStateException(
                "performRestore cannot be called when owner is " + lifecycle.currentState
            )
        }
    }

    /**
     * The output starts from the restored bundle f, if any. Each entry of d then writes its own
     * result under its key, replacing any restored entry with the same key. Nothing is added to
     * outBundle when the merged bundle is empty.
     */
    fun saveState(outBundle: Bundle) {
        val target = target as w2.a_2
        val componentNames = Bundle()
        val savedState = target.f
        savedState?.let {
            componentNames.putAll(savedState)
        }
        // The entries of d are read while holding c's monitor.
        synchronized(target.c) {
            for ((key, value) in target.d) {
                val savedState = value.a()
                X2.f_2.c(componentNames, key, savedState)
            }
        }
        if (!componentNames.isEmpty) {
            X2.f_2.c(
                outBundle,
                "androidx.lifecycle.BundlableSavedStateRegistry.key",
                componentNames
            )
        }
    }

    /**
     * p records the raw values, and the padding passed on is o plus each value. For example,
     * o.left 4 and left 10 give 14.
     */
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        val insets = extra as s.a_2
        insets.p.set(left, top, right, bottom)
        s.a_2.a(
            insets,
            insets.o.left + left,
            insets.o.top + top,
            insets.o.right + right,
            insets.o.bottom + bottom
        )
    }

    /**
     * The source is detached from its owner whenever o is called; the task argument is never
     * examined.
     */
    override fun o(task: k_2) {
        (extra as k6.c_2).o.remove(target as l_2)
    }

    /**
     * Transport failures before any response reach the socket with a null response.
     */
    override fun onFailure(call: Call, e: IOException) {
        (target as RealWebSocket).c(e, null)
    }

    /**
     * The socket checks the response first. If that check or the stream set-up throws IOException,
     * the failure is reported with the response, the response and exchange are handed to Util.c
     * and b, and the method returns without parsing extensions or opening.
     */
    override fun onResponse(call: Call, response: Response) {
        val exchange = response.y
        val streams: j_2
        try {
            (target as RealWebSocket).a(response, exchange)
            streams = exchange!!.f()
        } catch (e: IOException) {
            (target as RealWebSocket).c(e, response)
            Util.c(response)
            exchange?.b(-1, true, true, null)
            return
        }
        var clientMaxWindowBits: Int? = null
        var clientNoContextTakeover = false
        var serverMaxWindowBits: Int? = null
        var serverNoContextTakeover = false
        var unknownValues = false
        var permessageDeflate = false
        val headers = response.r
        val size = headers.size
        var i = 0
        // Parse the permessage-deflate parameters of every extensions header
        while (i < size) {
            // Header names match ignoring case. Every matching header is scanned, so an extension
            // repeated across two headers counts as a duplicate.
            if (headers.d(i).equals("Sec-WebSocket-Extensions", true)) {
                val value = headers.i(i)
                var pos = 0
                while (pos < value.length) {
                    val commaIndex = Util.g(value, ',', pos, 0, 4)
                    val semicolonIndex = Util.e(value, ';', pos, commaIndex)
                    val extensionToken = Util.z(value, pos, semicolonIndex)
                    pos = semicolonIndex + 1
                    // Any extension other than permessage-deflate, or a second permessage-deflate,
                    // sets unknownValues.
                    if (!extensionToken.equals("permessage-deflate", true)) {
                        unknownValues = true
                    } else {
                        if (permessageDeflate) unknownValues = true
                        permessageDeflate = true
                        while (pos < commaIndex) {
                            val parameterEnd = Util.e(value, ';', pos, commaIndex)
                            val equalsIndex = Util.e(value, '=', pos, parameterEnd)
                            val name = Util.z(value, pos, equalsIndex)
                            val s = if (equalsIndex < parameterEnd) Util.z(value, equalsIndex + 1, parameterEnd) else null
                            pos = parameterEnd + 1
                            var newValue = s
                            // A quoted value loses its surrounding quotes, so "\"10\"" becomes 10.
                            // A single quote character alone is too short and stays as it is.
                            if (newValue != null && newValue.length >= 2 && newValue.startsWith("\"") && newValue.endsWith("\"")) {
                                newValue = newValue.substring(1, newValue.length - 1)
                            }
                            // A repeated parameter, or a missing or non-integer value, sets
                            // unknownValues. For example, client_max_window_bits=abc parses to
                            // null.
                            if (name.equals("client_max_window_bits", true)) {
                                if (clientMaxWindowBits != null) unknownValues = true
                                clientMaxWindowBits =
                                    if (newValue != null) newValue.toIntOrNull() else null
                                if (clientMaxWindowBits == null) unknownValues = true
                                continue
                            }
                            // The no_context_takeover flags must carry no value. A value or a
                            // repetition sets unknownValues.
                            if (name.equals("client_no_context_takeover", true)) {
                                if (clientNoContextTakeover) unknownValues = true
                                if (newValue != null) unknownValues = true
                                clientNoContextTakeover = true
                                continue
                            }
                            if (name.equals("server_max_window_bits", true)) {
                                if (serverMaxWindowBits != null) unknownValues = true
                                serverMaxWindowBits =
                                    if (newValue != null) newValue.toIntOrNull() else null
                                if (serverMaxWindowBits == null) unknownValues = true
                                continue
                            }
                            if (name.equals("server_no_context_takeover", true)) {
                                if (serverNoContextTakeover) unknownValues = true
                                if (newValue != null) unknownValues = true
                                serverNoContextTakeover = true
                                continue
                            }
                            // Any other parameter name under permessage-deflate is not recognised.
                            unknownValues = true
                        }
                    }
                }
            }
            i++
        }
        val webSocketExtensions = WebSocketExtensions(
            permessageDeflate,
            clientMaxWindowBits,
            clientNoContextTakeover,
            serverMaxWindowBits,
            serverNoContextTakeover,
            unknownValues
        )
        (target as RealWebSocket).d = webSocketExtensions
        // The empty branch is the accepted case: no unknown values, no client_max_window_bits, and
        // server_max_window_bits either absent or within 8..15. For example,
        // server_max_window_bits=16 clears o and calls b with 1010 while holding the socket's
        // lock.
        if (!unknownValues && clientMaxWindowBits == null && (serverMaxWindowBits == null || serverMaxWindowBits in 8..15)
        ) {
        } else {
            val target = target as RealWebSocket
            synchronized(target) {
                target.o.clear()
                target.b(
                    1010,
                    "unexpected Sec-WebSocket-Extensions in response header"
                )
            }
        }

        // Any exception while naming the socket, calling d, notifying the listener's onOpen or
        // calling e is reported through c with a null response.
        try {
            val name = Util.g + " WebSocket " + (extra as Request).a.h()
            (target as RealWebSocket).d(name, streams)
            val target = target as RealWebSocket
            target.a.onOpen(target, response)
            (target as RealWebSocket).e()
        } catch (e: Exception) {
            (target as RealWebSocket).c(e, null)
        }
    }

    /**
     * Each call builds a fresh ub.f_2 holding extra's a through d, so c receives a copy and the
     * stored extra is not passed to it.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val typesInfo = ub.f_2()
        val value = extra as ub.f_2
        typesInfo.a = value.a
        typesInfo.b = value.b
        typesInfo.c = value.c
        typesInfo.d = value.d
        return (target as v5.s_2).c(view, insets, typesInfo)
    }

    /**
     * Only kind 8 has its own text; every other kind uses Object's default.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> "Bounds{lower=${target as o1.d_2} upper=${extra as o1.d_2}}"
            else -> super.toString()
        }
    }
}
