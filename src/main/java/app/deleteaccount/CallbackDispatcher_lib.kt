// The parts of CallbackDispatcher that copy library internals (Firebase Remote Config and
// components, datatransport, WorkManager, Insetter) and the password-confirm result branch, which
// needs app.listeners.ListenerAdapter (out of the build); moved here unchanged, not built.
package app.deleteaccount

import G2.p_2
import O2.t_2
import O4.w5
import R1.V_2
import R1.a0_2
import Y2.o_2
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.listeners.ListenerAdapter
import com.google.firebase.FirebaseCommonRegistrar
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import y1.n_2
import y1.o0_2

/**
 * Carries an integer kind plus two untyped slots, target and payload, and implements many
 * single-method interfaces. Each override casts the slots to the types its branch expects, so an
 * instance works only for the methods that match how it was built. A mismatched kind, target or
 * payload fails with ClassCastException at the first cast. The overrides without a when on kind
 * (apply, i, l, m, o, p) ignore kind entirely.
 */
class CallbackDispatcher(val kind: Int, val target: Any?, val payload: Any?) :
    ic.a_2, xa.b_2, b1.i, b5.e_2, b5.c_2, MapIdleCallback, a0_2, h6.c_2, b5.j_2, g2.l_2,
    H6.a_2, p4.b_2, o4.f_2, n_2 {
    /**
     * Fixes kind to 6. In d() any kind other than 5 takes the else branch, so this form runs
     * action on executor through that branch.
     */
    constructor(executor: ExecutorService, action: () -> Any?) : this(6, executor, action)

    // Stores the outcome of a remote config fetch in the fetch metadata.
    private fun recordFetchStatus(task: b5.k_2): Any {
        // Writes a status into the store behind fetchHandler.g. Success writes -1 plus the fetch
        // time in epoch millis, a d7.g_2 exception writes 2, and any other exception writes 1. A
        // failed task whose exception is null writes nothing and keeps the previous status. Each
        // edit is made while holding metadata.b, and task is returned unchanged on every path.
        val fetchHandler = target as e7.i
        val fetchTime = payload as Date
        if (task.isSuccessful()) {
            val metadata = fetchHandler.g
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
            return task
        }
        val exception = task.getException() ?: return task
        if (exception is d7.g_2) {
            val metadata = fetchHandler.g
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", 2).apply()
            }
            return task
        }
        val metadata = fetchHandler.g
        synchronized(metadata.b) {
            metadata.a.edit().putInt("last_fetch_status", 1).apply()
        }
        return task
    }

    /**
     * Kind 22 deletes the given events in one statement and skips the database entirely when the
     * iterable is empty. Every other kind walks the payload map and calls y once per entry with
     * the Int value widened to Long, the INVALID_PAYLOD constant and the String key. Both branches
     * return null.
     */
    override fun a(): Any? = when (kind) {
        22 -> {
            val eventStore = (this.target as n4.i).c as o4.h_2
            val events = payload as Iterable<*>
            if (events.iterator().hasNext()) {
                // The id list text comes from N and is part of the SQL string itself, so
                // compileStatement runs with no bound arguments.
                val sb = "DELETE FROM events WHERE _id in ${o4.h_2.N(events)}"
                eventStore.b().compileStatement(sb).execute()
            }
            null
        }
        else -> {
            val storeHolder = this.target as n4.i
            for ((key, value) in payload as HashMap<*, *>) {
                (storeHolder.i as o4.h_2).y((value as Int).toLong(), k4.c_2.INVALID_PAYLOD, key as String)
            }
            null
        }
    }

    /**
     * Gathers up to eventStore.p.b events, first those for eventContext. It then tops up from each
     * other delivery mechanism in the order of e4.d_2.values(), asking each one only for the
     * shortfall. Example: with a limit of 100 and 60 events from the first read, the next
     * mechanism is asked for 40; if it returns 40, the loop stops. Metadata for all gathered
     * events is then read in one query and merged into them.
     */
    override fun apply(input: Any?): Any {
        val db = input as SQLiteDatabase
        val eventStore = this.target as o4.h_2
        val deliveryMechanism = eventStore.p.b
        val eventContext = payload as h4.i
        val payloadOfEventsWithMetadata = eventStore.v(db, eventContext, deliveryMechanism)
        for (deliveryMechanism2 in e4.d_2.values()) {
            if (deliveryMechanism2 != eventContext.c) {
                // Recomputed on every pass from the current list size, so each later mechanism is
                // asked only for what is still missing.
                val remainingNumOfEventsToSend = eventStore.p.b - payloadOfEventsWithMetadata.size
                if (remainingNumOfEventsToSend <= 0) {
                    break
                }
                payloadOfEventsWithMetadata.addAll(
                    eventStore.v(
                        db,
                        eventContext.b(deliveryMechanism2),
                        remainingNumOfEventsToSend
                    )
                )
            }
        }

        val metadataByEventId = java.util.HashMap<Long, MutableSet<o4.g_2>>()
        // Builds event_id IN (a,b,c) with commas only between ids, taking each id from the event's
        // a field.
        val metadataQuerySelection = StringBuilder("event_id IN (")
        for (i in payloadOfEventsWithMetadata.indices) {
            metadataQuerySelection.append((payloadOfEventsWithMetadata[i] as o4.b_2).a)
            if (i < payloadOfEventsWithMetadata.size - 1) {
                metadataQuerySelection.append(',')
            }
        }
        metadataQuerySelection.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            metadataQuerySelection.toString(),
            null,
            null,
            null,
            null
        )
        // use closes the cursor even if reading a row throws.
        cursor.use {
            while (it.moveToNext()) {
                val eventId = it.getLong(0)
                // Groups rows by event id and creates each set the first time that id is seen.
                var set = metadataByEventId[eventId]
                if (set == null) {
                    set = HashSet()
                    metadataByEventId[eventId] = set
                }
                set.add(o4.g_2(it.getString(1), it.getString(2)))
            }
        }

        // A list iterator lets each event be replaced in place, so the list keeps its order.
        // Events with no metadata rows are skipped and stay as read.
        val iterator = payloadOfEventsWithMetadata.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as o4.b_2
            if (!metadataByEventId.containsKey(event.a)) {
                continue
            }

            // Rebuilds the event value: c.c() yields a builder, each metadata name/value pair is
            // added with a(), and b() produces the new value, which is stored alongside the
            // original a and b.
            val eventBuilder = event.c.c()
            val metadataEntries = metadataByEventId[event.a]!!
            for (entry in metadataEntries) eventBuilder.a(entry.a, entry.b)

            iterator.set(o4.b_2(event.a, event.b, eventBuilder.b()))

        }
        return payloadOfEventsWithMetadata
    }

    /**
     * Both branches create a flag that starts false and register a t_2 over that flag on
     * completer.c, to run on O2.n_2.INSTANCE. They then wrap flag, completer and payload in an
     * M1.k_2 and hand it to the target executor. Kind 5 uses t_2 mode 0 and an o_2 payload, and
     * returns "setForegroundAsync". Every other kind uses mode 1 and a lambda payload, and returns
     * Unit.
     */
    override fun d(completer: b1.h_2): Any {
        when (kind) {
            5 -> {
                val future = AtomicBoolean(false)
                val runnable = t_2(future, 0)
                val executor = O2.n_2.INSTANCE
                val listener = completer.c
                listener?.a(runnable, executor)
                val task = M1.k_2(future, completer, payload as o_2, 1)
                (this.target as Executor).execute(task)
                return "setForegroundAsync"
            }
            else -> {
                val future = AtomicBoolean(false)
                val runnable = t_2(future, 1)
                val executor = O2.n_2.INSTANCE
                val listener = completer.c
                // When c is null nothing is registered, but the task below is still submitted.
                listener?.a(runnable, executor)

                @Suppress("UNCHECKED_CAST")
                val task = M1.k_2(future, completer, payload as () -> Any?)
                (this.target as ExecutorService).execute(task)
                return Unit
            }
        }
    }


    /**
     * Kind 12 derives one string from the Context component in container, chosen by payload.m, and
     * pairs it with target through c7.a_2. Any other kind runs wrapped.f.g(container) inside a
     * Trace section named by target.
     */
    override fun g(container: Mc.d_2): Any? {
        when (kind) {
            12 -> {
                val context = container.a(Context::class.java) as Context
                val version = (payload as p_2).m
                // 13 gives targetSdkVersion, 14 gives minSdkVersion and 15 gives a form-factor
                // label. Any other value gives the installer package name passed through
                // FirebaseCommonRegistrar.a. A null ApplicationInfo or installer yields an empty
                // string.
                val serviceTarget = when (version) {
                    13 -> {
                        val applicationInfo: ApplicationInfo? = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    14 -> {
                        val applicationInfo: ApplicationInfo? = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }
                    15 -> {
                        // Features are tested in the order tv, watch, auto, embedded, so a device
                        // reporting both television and watch gets "tv". A device with none of
                        // them gets an empty string.
                        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) "tv" else if (context.packageManager.hasSystemFeature(
                                PackageManager.FEATURE_WATCH
                            )
                        ) "watch" else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) "auto" else if (context.packageManager.hasSystemFeature(
                                PackageManager.FEATURE_EMBEDDED
                            )
                        ) "embedded" else ""
                    }
                    else -> {
                        val installerPackageName: String? =
                            context.packageManager.getInstallerPackageName(context.packageName)
                        if (installerPackageName != null) FirebaseCommonRegistrar.a(
                            installerPackageName
                        ) else ""
                    }
                }
                return c7.a_2(target as String, serviceTarget)
            }
            else -> {
                val str = target as String
                val wrapped = payload as h6.a_2
                try {
                    // The finally block ends the section even when g throws, which keeps begin and
                    // end paired on this thread.
                    Trace.beginSection(str)
                    return wrapped.f.g(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }


    /**
     * Ignores kind. It calls e with the request key on target, then passes the boolean stored
     * under the result key to the listener, or false when the Bundle lacks that key.
     */
    override fun i(str: Bundle, key: String) {
        (this.target as V_2).e("password_confirm_request_key")
        (this.payload as ListenerAdapter).onResult(
            str.getBoolean("password_confirm_result_key", false),
        )
    }

    /**
     * Kind 8 removes payload from remote.b under remote's lock, 15 records the fetch status, and
     * 16 hands the task to remote.b with 0L and the map. The remaining kinds process the result of
     * an HTTP connection task.
     */
    override fun j(task: b5.k_2): Any {
        when (kind) {
            8 -> {
                val remote = this.target as O6.j_2
                val out = this.payload as String
                synchronized(remote) {
                    (remote.b as t.e_2<*, *>).remove(out)
                }
                return task
            }
            15 -> {
                recordFetchStatus(task)
                return task
            }
            16 -> {
                val out = this.payload as HashMap<*, *>
                val remote = this.target as e7.i
                return remote.b(task, 0L, out)
            }
            else -> {
                val remote = this.payload as b5.k_2
                val out = this.target as e7.k_2
                var status: Int? = null

                var success = true
                var stream: InputStream? = null
                var stream1: InputStream? = null

                try {
                    // A failed task is turned into an IOException, so it goes through the same
                    // catch and finally handling as a failed connection read.
                    if (!remote.isSuccessful()) {
                        throw IOException(remote.getException())
                    }
                    out.f = remote.getResult() as HttpURLConnection
                    stream1 = out.f.inputStream
                    stream = out.f.errorStream
                    status = out.f.responseCode


                    // Only a 200 response sets c to 8, calls q.e(0, e7.m_2.f), and builds g from
                    // the connection through j before starting it with f().
                    if (status == 200) {
                        synchronized(out) {
                            out.c = 8
                        }
                        out.q.e(0, e7.m_2.f)
                        out.g = out.j(out.f)
                        out.g.f()
                    }
                } catch (e: IOException) {
                    // The IOException is not rethrown. With out.e set, the handler only sets c to
                    // 8; otherwise the error is logged and the finally block decides what follows.
                    if (out.e) {
                        synchronized(out) {
                            out.c = 8
                        }
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        )
                    }
                } finally {
                    // Runs on every path: it passes both streams to b and clears the b flag under
                    // out's lock.
                    out.b(stream1, stream)
                    synchronized(out) {
                        out.b = false
                    }


                    // success stays true when status is null, meaning the task failed before a
                    // response code was read. It turns false when out.e is set or d rejects the
                    // code. Example: status 500 with d(500) false gives success false, which leads
                    // to the error branch below with 500 in the message.
                    if (out.e || status != null && !e7.k_2.d(status)) success = false

                    if (success) {
                        // The timestamp is recorded only on success.
                        out.k(Date(System.currentTimeMillis()))
                    }

                    if (success || status!! == 200) {
                        out.h()
                    } else {
                        var errorMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            status
                        )
                        // For 403 the message is replaced by the text f reads from the
                        // connection's error stream.
                        if (status == 403) errorMessage = e7.k_2.f(out.f.errorStream)

                        out.g(
                            d7.h_2(
                                status,
                                errorMessage,
                                d7.e_2.CONFIG_UPDATE_STREAM_ERROR
                            )
                        )
                    }
                }
                // Both fields are cleared after the finally block, so a later call starts with no
                // connection and no g value. The result is a task from z_2.h(null).
                out.f = null
                out.g = null
                return O4.z_2.h(null)
            }
        }
    }

    /**
     * Ignores kind and forwards the same handler to target, then to payload.
     */
    override fun l(handler: H6.b_2) {
        (this.target as H6.a_2).l(handler)
        (this.payload as H6.a_2).l(handler)
    }

    /**
     * Ignores its argument. It stores z_2.h(configs) in instance.c while holding instance's lock,
     * and returns a second z_2.h(configs) result.
     */
    override fun m(task: Any?): b5.k_2 {
        val instance = this.target as e7.d_2
        val configs = this.payload as e7.e_2
        synchronized(instance) {
            instance.c = O4.z_2.h(configs)
        }
        return O4.z_2.h(configs)
    }

    /**
     * Ignores the task and passes the payload Intent to target.a.
     */
    override fun o(task: b5.k_2) {
        (target as O6.g_2).a(payload as Intent)
    }

    /**
     * Copies insets into initialState.f and logs at debug level when the Insetter tag allows it.
     * It then adjusts padding and margins using the flags selected by initialState.e, and returns
     * the insets as received.
     */
    override fun p(view: View, insets: o0_2): o0_2 {
        val initialState = target as ub.c_2
        val initialPadding = payload as ub.h_2
        initialState.f = o0_2(insets)
        if (Log.isLoggable("Insetter", 3)) {
            Log.d("Insetter", "applyInsetsToView. View: $view. Insets: $insets. State: $initialPadding")
        }


        // For each side whose flag is set, the value is the initial padding plus that side of the
        // insets for the flagged types; unflagged sides keep the view's current padding. Example:
        // an initial top of 16, a set top flag and a top inset of 24 give 40. Nothing is touched
        // when all four flags are 0.
        val paddingFlags = initialState.a.a(initialState.e)
        if (paddingFlags.a or paddingFlags.b or paddingFlags.c or paddingFlags.d != 0) {
            var left = initialPadding.a.a
            var top = initialPadding.a.b
            var right = initialPadding.a.c
            var bottom = initialPadding.a.d
            if (paddingFlags.a != 0) left += w5.b(insets, paddingFlags.a).a else left = view.paddingLeft
            if (paddingFlags.b != 0) top += w5.b(insets, paddingFlags.b).b else top = view.paddingTop
            if (paddingFlags.c != 0) right += w5.b(insets, paddingFlags.c).c else right = view.paddingRight
            if (paddingFlags.d != 0) bottom += w5.b(insets, paddingFlags.d).d else bottom = view.paddingBottom
            view.setPadding(left, top, right, bottom)
        }

        val marginFlags = initialState.b.a(initialState.e)
        // With no margin flags set, this returns before the LayoutParams check, so views without
        // margin params are rejected only when margins are requested.
        if (marginFlags.a or marginFlags.b or marginFlags.c or marginFlags.d == 0) return insets
        val lp = view.layoutParams
        if (lp !is ViewGroup.MarginLayoutParams) {
            throw IllegalArgumentException("Margin window insets handling requested but View's LayoutParams do not extend MarginLayoutParams")
        }


        var left = initialPadding.b.a
        var top = initialPadding.b.b
        var right = initialPadding.b.c
        var bottom = initialPadding.b.d
        if (marginFlags.a != 0) left += w5.b(insets, marginFlags.a).a else left = lp.leftMargin
        if (marginFlags.b != 0) top += w5.b(insets, marginFlags.b).b else top = lp.topMargin
        if (marginFlags.c != 0) right += w5.b(insets, marginFlags.c).c else right = lp.rightMargin
        if (marginFlags.d != 0) bottom += w5.b(insets, marginFlags.d).d else bottom = lp.bottomMargin


        // setMargins and the layoutParams reassignment run only when a margin actually changes,
        // which avoids a layout request on every insets dispatch.
        if (left != lp.leftMargin || top != lp.topMargin || right != lp.rightMargin || bottom != lp.bottomMargin) {
            lp.setMargins(left, top, right, bottom)
            view.layoutParams = lp
        }
        return insets
    }
}
