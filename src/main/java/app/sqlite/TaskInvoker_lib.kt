// Out of the build: TaskInvoker's kinds that copy library internals (androidx.sqlite's open
// helper, okio's resource file system, WorkManager, lifecycle's SavedStateHandle, navigation's
// NavHostFragment and deep links, coil's memory cache and BitmapFactory decoder, a GMS receiver);
// the app's kinds stay in TaskInvoker.kt. Moved here unchanged.
package app.sqlite

import Ac.C_2
import C0.C0_2
import O4.D4_2
import O4.G3_2
import O4.K5_2
import O4.d5_2
import O4.z3_2
import analytics.AnalyticsValue
import android.app.ActivityManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.Y_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.y_2
import androidx.navigation.fragment.NavHostFragment
import b2.x_2
import b2.z_2
import com.google.android.gms.internal.measurement.u1_2
import com.britelio.ui.mivator.helium.result.ClaimHeliumResultFragment
import com.britelio.ui.common.TimelineReward
import com.britelio.ui.common.UIDevice
import com.britelio.ui.components.ProPromotionDialogFragment
import com.britelio.ui.deleteaccount.DeleteAccountActivity
import com.britelio.ui.devicedetails.rewards.RewardsFragment
import com.britelio.ui.devicehistory.HistoryActivity
import com.britelio.ui.devicehistory.HistoryChartsFragment
import com.britelio.ui.explorer.ExplorerActivity
import com.britelio.ui.explorer.ExplorerMapFragment
import com.britelio.ui.networkstats.NetworkStatsActivity
import com.britelio.ui.photoverification.intro.PhotoVerificationIntroActivity
import com.britelio.ui.photoverification.upload.PhotoUploadActivity
import com.britelio.ui.rewardboosts.RewardBoostActivity
import com.britelio.ui.rewardslist.RewardsListActivity
import explorer.ExplorerMapTask
import navigator.Navigator
import rewardslist.RewardsPageLoader
import screens.ScreenLoader
import ui.wallet.Resource
import uistate.RewardTimelineType
import uistate.Status
import views.ViewRefresher
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Deferred action: [kind] selects what to run and [payload] is the object it works on.
 */
class TaskInvoker(
    val kind: Int,
    val payload: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val holder = payload as OpenHelperHolder
            val helper: SQLiteOpenHelper
            // The no-backup directory is used only when a name is given and useNoBackupDirectory
            // is set. For example, the name app.db becomes an absolute path under
            // noBackupFilesDir. A null name goes to the helper as is, which SQLiteOpenHelper
            // treats as an in-memory database.
            if (holder.name != null && holder.useNoBackupDirectory) {
                val noBackupFilesDir = holder.context.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, holder.name).absolutePath
                helper = DatabaseOpenHelper(
                    holder.context,
                    absolutePath,
                    r7.c_2(1),
                    holder.callback,
                    holder.allowDataLossOnRecovery
                )
            } else {
                helper = DatabaseOpenHelper(
                    holder.context,
                    holder.name,
                    r7.c_2(1),
                    holder.callback,
                    holder.allowDataLossOnRecovery
                )
            }
            // Write-ahead logging is set after construction and applies to both branches.
            helper.setWriteAheadLoggingEnabled(holder.writeAheadLoggingEnabled)
            helper
        }

        2 -> {
            val resourceFileSystem = payload as Bc.g_2
            val classLoader = resourceFileSystem.o
            val directoryUrls = Collections.list(classLoader.getResources(""))
            val directoryRoots = ArrayList<Pair<Any, C_2>>()
            for (url in directoryUrls) {
                // Only file: URLs become directory roots, and resources under any other protocol
                // are skipped.
                val root = if (url.protocol != "file") {
                    null
                } else {
                    Pair(resourceFileSystem.p, t7.a_2.e(File(url.toURI())))
                }
                if (root != null) {
                    directoryRoots.add(root)
                }
            }
            // Jars on the class path are found through their manifest entries, and only jar:file:
            // URLs are kept.
            val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
            val jarRoots = ArrayList<Pair<Any, C_2>>()
            for (url in manifestUrls) {
                val urlString = url.toString()
                var root: Pair<Any, C_2>? = null
                if (urlString.startsWith("jar:file:")) {
                    val separatorIndex = Ub.i.E(urlString, 6, "!")
                    // A result of -1 leaves root null, so that manifest URL adds nothing.
                    if (separatorIndex != -1) {
                        // Strip the "jar:" prefix and the entry part after "!".
                        val uri = URI.create(urlString.substring(4, separatorIndex))
                        val zipFileSystem = Bc.b_2.d(t7.a_2.e(File(uri)), resourceFileSystem.p, Bc.f_2(0))
                        root = Pair(zipFileSystem, Bc.g_2.r)
                    }
                }
                if (root != null) {
                    jarRoots.add(root)
                }
            }
            // Directory roots come before jar roots in the returned list.
            directoryRoots + jarRoots
        }

        8 -> {
            Y2.b_2.a(payload as P2.q_2)
            Unit
        }

        9 -> {
            val workManager = payload as P2.u_2
            val context = workManager.a
            // Only from API 34 does the extra cancelAll on S2.b_2.b(context) run, and it runs
            // before the per-job pass.
            if (Build.VERSION.SDK_INT >= 34) {
                S2.b_2.b(context).cancelAll()
            }
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
            // Each job S2.e_2.d returns is cancelled by its id, and a null or empty result skips
            // the loop.
            val jobs = S2.e_2.d(context, jobScheduler)
            if (jobs != null && !jobs.isEmpty()) {
                for (job in jobs) {
                    S2.e_2.b(jobScheduler, (job as JobInfo).id)
                }
            }
            val workDatabase = workManager.c
            val workSpecDao = workDatabase.B()
            val database = workSpecDao.a
            database.b()
            val statementHolder = workSpecDao.n
            val statement = statementHolder.a()
            // The outer finally returns the statement to statementHolder even if database.c
            // throws. The inner finally runs database.q whenever database.c returned, whether
            // statement.b or database.u throws.
            try {
                database.c()
                try {
                    statement.b()
                    database.u()
                } finally {
                    database.q()
                }
            } finally {
                statementHolder.m(statement)
            }
            // P2.j_2.b runs only after the statement block has finished without throwing.
            P2.j_2.b(workManager.b, workDatabase, workManager.e)
            Unit
        }

        14 -> Y_2.h(payload as k0_2)

        15 -> {
            val entryState = (payload as b2.h_2).t
            // The not-yet-added check comes before the destroyed check, so an entry in neither
            // state gets the first message.
            if (!entryState.b) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            if ((entryState.k as y_2).d == androidx.lifecycle.o_2.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            val factory = (entryState.m as Lazy<*>).value as g0_2
            val provider = Y0.c_2.d(entryState.c as b2.h_2, factory)
            val modelClass = e2.c_2::class
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // A class with no qualifiedName, local or anonymous, is rejected above. Any other
            // class gets this prefix plus its full name as the key, so the same class always maps
            // to the same stored instance.
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
            ((provider.a as X2.i).k(modelClass, key) as e2.c_2).b
        }

        16 -> O4.q_2.f(payload as Pair<*, *>)

        17 -> {
            val builder = d0.l_2()
            val context = (payload as Mc.d_2).a as Context
            // The fraction passed to builder.f is 0.2, or 0.15 on a low-RAM device. An exception
            // while reading ActivityManager keeps 0.2.
            var percent = 0.2
            try {
                val activityManager = context.getSystemService(ActivityManager::class.java)!!
                if (activityManager.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (e: Exception) {
            }
            builder.f(percent, context)
            builder.c()
        }

        19 -> {
            val fragment = payload as NavHostFragment
            // The fragment must already be attached, because the controller is built from its
            // context.
            val context = fragment.s()
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = x_2(context)
            val impl = navController.b
            // The lifecycle observer moves from the previous owner to this fragment. When the
            // fragment is already the owner, nothing is re-registered.
            if (fragment != impl.m) {
                val previousOwner = impl.m
                val observer = impl.q
                if (previousOwner != null) {
                    previousOwner.m()?.f(observer)
                }
                impl.m = fragment
                fragment.c0_3.a(observer)
            }
            val viewModelStore = fragment.j()
            // A different ViewModelStore is accepted only while impl.f is empty, and the same
            // store is a no-op.
            if (impl.n != O4.r_2.c(viewModelStore)) {
                if (!impl.f.isEmpty()) {
                    throw IllegalStateException("ViewModelStore should be set before setGraph call")
                }
                impl.n = O4.r_2.c(viewModelStore)
            }
            val navigatorProvider = impl.r
            navigatorProvider.a(d2.d_2(fragment.a0(), fragment.r()))
            val dialogContext = fragment.a0()
            val childFragmentManager = fragment.r()
            val containerId = fragment.K
            // A container id of 0 or -1 falls back to the fixed resource id. Any other value is
            // used as is.
            val fragmentContainerId = if (containerId == 0 || containerId == -1) 2131297011 else containerId
            navigatorProvider.a(d2.f_2(dialogContext, childFragmentManager, fragmentContainerId))
            // State is restored only when the saved-state registry holds a bundle under this key.
            // Otherwise the controller starts empty.
            val bundle = (fragment.f0.o as j6.b_2).e("android-support-nav:fragment:navControllerState")
            if (bundle != null) {
                // The class loader is set before any Parcelable is read, so classes from the app's
                // own loader can be unparcelled.
                bundle.classLoader = context.classLoader
                impl.d = if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                    K5_2.b(bundle, "android-support-nav:controller:navigatorState")
                } else {
                    null
                }
                impl.e = if (bundle.containsKey("android-support-nav:controller:backStack")) {
                    K5_2.c(bundle, "android-support-nav:controller:backStack").toTypedArray()
                } else {
                    null
                }
                // The map is cleared first, so entries from an earlier restore cannot mix with the
                // saved ones.
                val backStackStates = impl.l
                backStackStates.clear()
                if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                    && bundle.containsKey("android-support-nav:controller:backStackIds")
                ) {
                    val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                        ?: run {
                            P2.w_2.c("android-support-nav:controller:backStackDestIds")
                            throw NullPointerException()
                        }
                    val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                        ?: run {
                            P2.w_2.c("android-support-nav:controller:backStackIds")
                            throw NullPointerException()
                        }
                    // Destination ids and back-stack ids are paired by index. For example, [7, 9]
                    // with ["a", "b"] stores 7→"a" and 9→"b". An ids list shorter than destIds
                    // throws IndexOutOfBoundsException.
                    var index = 0
                    for (destId in destIds) {
                        impl.k.put(destId, if (ids[index] != "") ids[index] else null)
                        index++
                    }
                }
                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        ?: run {
                            P2.w_2.c("android-support-nav:controller:backStackStates")
                            throw NullPointerException()
                        }
                    // Only state ids that have their own key in the bundle are restored, each as a
                    // deque in saved order.
                    for (id in stateIds) {
                        val key = "android-support-nav:controller:backStackStates:" + id
                        if (bundle.containsKey(key)) {
                            val states = K5_2.c(bundle, "android-support-nav:controller:backStackStates:" + id)
                            val entries = ArrayDeque<b2.i>(states.size)
                            for (state in states) {
                                entries.addLast(b2.i(state))
                            }
                            backStackStates.put(id, entries)
                        }
                    }
                }
                val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                // The key counts as missing when both defaults come back.
                val handled: Boolean? =
                    if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        null
                    } else {
                        deepLinkHandled
                    }
                navController.e = handled ?: false
            }
            (fragment.f0.o as j6.b_2).n("android-support-nav:fragment:navControllerState", C0_2(5, navController))
            // A graph id saved in the registry overrides whatever fragment.m0 held before.
            val graphState = (fragment.f0.o as j6.b_2).e("android-support-nav:fragment:graphId")
            if (graphState != null) {
                fragment.m0 = graphState.getInt("android-support-nav:fragment:graphId")
            }
            (fragment.f0.o as j6.b_2).n("android-support-nav:fragment:graphId", C0_2(6, fragment))
            val graphId = fragment.m0
            val inflater = navController.h
            // A non-zero m0 wins. Otherwise the graph id in the arguments is used with its
            // start-destination args, and when both are 0 no graph is set here.
            if (graphId != 0) {
                impl.p((inflater.value as z_2).b(graphId), null)
            } else {
                val arguments = fragment.r
                val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (argumentsGraphId != 0) {
                    impl.p((inflater.value as z_2).b(argumentsGraphId), startDestinationArgs)
                }
            }
            navController
        }

        20 -> H2.c_2(1, payload as d4.b_2)

        22 -> b2.s_2(payload as String, null, null)

        23 -> {
            val options = BitmapFactory.Options()
            val decoder = payload as f3.d_2
            val source = (decoder.d as f3.q_2).f0()
            val exceptionCatchingSource = Xc.u_2(source)
            val bufferedSource = Ac.b_2.c(exceptionCatchingSource)
            // The first pass reads only the header, giving outWidth, outHeight, outMimeType and
            // outConfig, and produces no pixels. The full decode later reads the stream again.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(Ac.i(bufferedSource.Y(), 1), null, options)
            // Read errors are collected in exceptionCatchingSource.o, not thrown by BitmapFactory.
            // They are checked and rethrown after each read pass.
            val boundsException = exceptionCatchingSource.o as Exception?
            if (boundsException != null) {
                throw boundsException
            }
            options.inJustDecodeBounds = false
            val mimeType = options.outMimeType
            val exifData: f3.l_2
            // EXIF is read only for JPEG, WebP, HEIC and HEIF. Every other type gets f3.l_2.c.
            if (mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp"
                        || mimeType == "image/heic" || mimeType == "image/heif")
            ) {
                val exif = P1.h_2(f3.m_2(Ac.i(bufferedSource.Y(), 1)))
                val flipAttribute = exif.e("Orientation")
                val flipOrientation = if (flipAttribute != null) {
                    try {
                        flipAttribute.i(exif.h)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // EXIF Orientation values 2, 4, 5 and 7 are the mirrored ones. A missing or
                // unparsable tag counts as 1, which means no mirror and no rotation.
                val isFlipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                val rotationAttribute = exif.e("Orientation")
                val rotationOrientation = if (rotationAttribute != null) {
                    try {
                        rotationAttribute.i(exif.h)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                // Rotation follows the EXIF values: 6 gives 90, 3 gives 180 and 8 gives 270, each
                // with its mirrored partner. Anything else gives 0.
                val rotationDegrees = when (rotationOrientation) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                exifData = f3.l_2(rotationDegrees, isFlipped)
            } else {
                exifData = f3.l_2.c
            }
            val exifException = exceptionCatchingSource.o as Exception?
            if (exifException != null) {
                throw exifException
            }
            options.inMutable = false
            val decodeOptions = decoder.b
            if (s3.j_2.b(decodeOptions) != null) {
                options.inPreferredColorSpace = c3.n_2.f(decodeOptions, s3.j_2.c) as ColorSpace
            }
            options.inPremultiplied = c3.n_2.f(decodeOptions, s3.j_2.d) as Boolean
            var config = c3.n_2.f(decodeOptions, s3.j_2.b) as Bitmap.Config?
            val rotationDegrees = exifData.b
            val isFlipped = exifData.a
            // Flipped or rotated images are redrawn through a Canvas later. In that case the
            // config becomes ARGB_8888 when it is null or when u1_2.c accepts it.
            if ((isFlipped || rotationDegrees > 0) && (config == null || u1_2.c(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // A JPEG with option g set drops from ARGB_8888 to RGB_565, since JPEG carries no
            // alpha.
            if (c3.n_2.f(decodeOptions, s3.j_2.g) as Boolean && config == Bitmap.Config.ARGB_8888
                && options.outMimeType == "image/jpeg"
            ) {
                config = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            val rgbaF16 = Bitmap.Config.RGBA_F16
            // A source whose native config is RGBA_F16 keeps it unless HARDWARE was asked for.
            options.inPreferredConfig =
                if (outConfig == rgbaF16 && config != Bitmap.Config.HARDWARE) rgbaF16 else config
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            if (outWidth > 0 && outHeight > 0) {
                // For 90 or 270 degrees, width and height are swapped so sizing matches the
                // upright image. For example, a 4000x3000 image rotated 90 is sized as 3000x4000.
                val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                val sizeResolverSize = c3.n_2.f(decodeOptions, s3.i.b) as t3.i
                val size = decodeOptions.b
                val scale = decodeOptions.c
                // Width in the high 32 bits, height in the low 32 bits.
                val dstSize = z3_2.a(srcWidth, srcHeight, size, scale, sizeResolverSize)
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()
                // Each ratio is the largest power of two not above src/dst. For 4000x3000 into
                // 1000x1000, this gives highestOneBit(4)=4 and highestOneBit(3)=2. FILL takes 2,
                // so neither side drops below the target, and FIT takes 4.
                val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                var sampleSize = when (scale) {
                    t3.g_2.FILL -> min(widthRatio, heightRatio)
                    t3.g_2.FIT -> max(widthRatio, heightRatio)
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sample = sampleSize.toDouble()
                // These are the scales left after sampling. With FILL and sample 2, they are
                // 1000/2000=0.5 and 1000/1500≈0.667, and the max is 0.667. With FIT and sample 4,
                // they are 1.0 and 1.333, and the min of 1.0 is exact.
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                var scaleFactor = when (scale) {
                    t3.g_2.FILL -> max(widthScale, heightScale)
                    t3.g_2.FIT -> min(widthScale, heightScale)
                }
                // INEXACT requests never upscale beyond the sampled size.
                if (decodeOptions.d == t3.d_2.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val isExact = scaleFactor == 1.0
                options.inScaled = !isExact
                if (!isExact) {
                    if (scaleFactor > 1.0) {
                        // The final scale is set as the ratio inTargetDensity/inDensity. Pinning
                        // one side at Int.MAX_VALUE keeps the rounding error small; for example,
                        // 0.667 gives a target of about 0.667 × Int.MAX_VALUE.
                        options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                    }
                }
            } else {
                // When the header gave no usable size, the image is decoded at full size with no
                // scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }
            // The source is closed after the second decode, whether it succeeds or throws.
            var bitmap: Bitmap? = bufferedSource.use {
                BitmapFactory.decodeStream(Ac.i(it, 1), null, options)
            }
            val decodeException = exceptionCatchingSource.o as Exception?
            if (decodeException != null) {
                throw decodeException
            }
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            val context = decodeOptions.a
            // The bitmap density is set to the display's, so the BitmapDrawable draws it without
            // extra density scaling.
            bitmap.density = context.resources.displayMetrics.densityDpi
            if (isFlipped || rotationDegrees > 0) {
                // The mirror is applied before the rotation, both about the centre. The result is
                // then shifted so its bounds start at (0,0); for example, rotating about the
                // centre of a non-square bitmap leaves left or top negative.
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                if (bounds.left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                // The output canvas swaps width and height for 90 and 270 degrees and otherwise
                // keeps the source size.
                val transformedBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformedBitmap).drawBitmap(bitmap, matrix, f3.o_2.a)
                // The source bitmap is recycled only after it has been drawn into the new one.
                bitmap.recycle()
                bitmap = transformedBitmap
            }
            val drawable = c3.n_2.c(BitmapDrawable(context.resources, bitmap))
            // The result is marked as sampled when any downsampling or density scaling happened.
            // For example, inSampleSize 2 gives true, while an exact full-size decode gives false.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            f3.h_2(drawable, isSampled)
        }

        25 -> {
            // The receiver is unregistered from the context held in G3_2.a, so it must have been
            // registered there.
            G3_2.a.unregisterReceiver(payload as BroadcastReceiver)
            Unit
        }

    }
}
