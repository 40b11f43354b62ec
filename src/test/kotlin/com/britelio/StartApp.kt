package com.britelio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start in its host, run by the README's start command (not part of the test run):
 * starts the backend stand-in on this machine with the account -Dstart.account=email:password
 * (supporting app versions from -Dstart.minSupportedVersion on), stores the settings given as
 * -Dstart.prefs=file:key=value,... (stored tokens become a session of that account, its access
 * token expired with -Dstart.expired=true), gives the backend the network's hexes
 * -Dstart.hexes=lat:lon:stations,..., starts the launcher through its MAIN/LAUNCHER intent (or,
 * given -Dstart.link=address, the app's activity for that link), follows the screens it opens, lets
 * the last one load for a second, then prints the screen that shows and its texts and writes its
 * screenshot to -Dstart.screenshot (target/screenshot.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val backend = Backend().start()
        System.getProperty("start.minSupportedVersion")?.let { backend.minSupportedVersionCode = it.toLong() }
        app.getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE).edit()
            .putString("api_base_url", backend.url).commit()
        System.getProperty("start.prefs").orEmpty().split(',').filter { it.isNotBlank() }.forEach { setting ->
            val (file, entry) = setting.split(':', limit = 2)
            val (key, value) = entry.split('=', limit = 2)
            val editor = app.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
            when {
                value == "true" || value == "false" -> editor.putBoolean(key, value.toBoolean())
                value.toLongOrNull() != null -> editor.putLong(key, value.toLong())
                else -> editor.putString(key, value)
            }
            editor.commit()
        }
        // the app starts over the stored settings (the host created it before they were stored)
        stopKoin()
        app.onCreate()
        System.getProperty("start.account").orEmpty().takeIf { ':' in it }?.let { account ->
            val email = account.substringBefore(':')
            backend.addAccount(email, account.substringAfter(':'))
            // The account's stations: one it owns and one it follows
            backend.addStation(
                email, "OWNED",
                mapOf("name" to "Quiet Red Fox", "address" to "Main Street 1", "bundleName" to "h1", "bundleTitle" to "Helium",
                    "lastWeatherStationActivity" to "2024-05-01T10:00:00Z",
                    "alerts" to listOf(mapOf("alert" to "OFFLINE", "severity" to "ERROR"))),
                mapOf("weatherStation" to mapOf("devEUI" to "0011223344556677", "hwVersion" to "H1", "batteryState" to "ok"))
            )
            backend.addStation(
                email, "FOLLOWED",
                mapOf("name" to "Bright Blue Owl", "address" to "Harbour Road 7", "bundleName" to "m5",
                    "lastWeatherStationActivity" to "2024-05-02T10:00:00Z")
            )
            val tokens = app.getSharedPreferences("PREFERENCES_AUTH_TOKEN", Context.MODE_PRIVATE)
            val access = tokens.getString("access", null)
            val refresh = tokens.getString("refresh", null)
            if (access != null && refresh != null) backend.addSession(email, access, refresh)
            // -Dstart.expired=true: the stored access token has expired and must be refreshed
            if (access != null && System.getProperty("start.expired") == "true") backend.expire(access)
        }
        System.getProperty("start.hexes").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, hex ->
            val (lat, lon, stations) = hex.split(':')
            backend.addHex("hex$i", lat.toDouble(), lon.toDouble(), stations.toInt())
        }
        // started by a link (-Dstart.link), the app starts at the activity that takes it
        var intent = System.getProperty("start.link")?.let { link ->
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
                val target = app.packageManager.resolveActivity(this, 0)!!.activityInfo
                component = ComponentName(target.packageName, target.name)
            }
        } ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        do {
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            var next = shadowOf(activity).nextStartedActivity
            while (next == null && activity.isFinishing && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(activity).nextStartedActivity
            }
            // a page opened outside the app (a link's web page) ends the walk
            next?.takeIf { it.component == null }?.let { println("Opened outside the app: ${it.dataString}") }
            next = next?.takeIf { it.component != null }
            next?.let { intent = it }
        } while (next != null)
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        println("Showing: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val screenshot = File(System.getProperty("start.screenshot") ?: "target/screenshot.png")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${screenshot.absolutePath}")
        backend.stop()
        stopKoin()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semantics(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { semantics(it) }
}
