/*
 * Tests photo verification under Robolectric: the upload screen sending photos through
 * WorkManager, its error and cancel paths, and the gallery screen that adds, removes and hands
 * photos to the upload screen. Every test works on one owned station created at construction.
 * Files are written to the cache directory by photos, and open installs a test WorkManager before
 * the screen is built. The executor passed to open decides whether queued uploads run at once or
 * stay queued. Results are checked both on screen and in the backend's stored photos for the
 * station.
 */
package com.britelio.ui.photoverification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Button
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.util.clickOn
import app.util.clickables
import app.util.drag
import com.britelio.R
import com.britelio.ui.common.StationPhoto
import com.britelio.ui.common.UIDevice
import com.britelio.ui.photoverification.gallery.PhotoGalleryActivity
import com.britelio.ui.photoverification.upload.PhotoUploadActivity
import devices.SignedIn
import devices.texts
import devices.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.wallet.DeviceRelation
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class PhotoUploadTest {
    private val signedIn = SignedIn()
    /**
     * Created at construction, so every test has one owned station and its id.
     */
    private val station = signedIn.station("OWNED", "name" to "Owl")
    /**
     * The device passed to the screens marks that station as owned.
     */
    private val device = UIDevice(station, "Owl", relation = DeviceRelation.OWNED)

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    /** Made-up photo files, JPEG (FF D8 FF ...) where [jpeg] says so. */
    private fun photos(vararg jpeg: Boolean) = ArrayList(jpeg.mapIndexed { i, isJpeg ->
        val file = File(signedIn.app.cacheDir, "photo$i.jpg")
        // A non-JPEG file holds plain text; aRefusedPhotoShowsTheError expects the backend to
        // store none of it.
        file.writeBytes(if (isJpeg) byteArrayOf(-1, -40, -1, 16) else "not a photo".toByteArray())
        // Only the local path is set; the first field stays null.
        StationPhoto(null, file.path)
    })

    private fun <T : android.app.Activity> open(screen: Class<T>, photos: ArrayList<StationPhoto>, executor: Executor = SynchronousExecutor()): T {
        // A test WorkManager must exist before the activity queues uploads. SynchronousExecutor
        // runs each job at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(signedIn.app, Configuration.Builder().setExecutor(executor).build())
        // The device and the photo list travel as the device and photos extras.
        val intent = Intent(signedIn.app, screen).putExtra("device", device).putParcelableArrayListExtra("photos", photos)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun PhotoUploadActivity.texts() = texts(window.decorView)

    @Test
    fun twoPhotosReachTheBackendThenSuccessShows() {
        val upload = open(PhotoUploadActivity::class.java, photos(true, true))
        waitFor { "Photos uploaded" in upload.texts() }
        assertTrue(listOf("100%", "All photos uploaded", "Done").all { it in upload.texts() })
        // Both files are stored under the station's id.
        assertEquals(2, signedIn.backend.photos.getValue(station).size)
    }

    @Test
    fun aRefusedPhotoShowsTheError() {
        val upload = open(PhotoUploadActivity::class.java, photos(true, false))
        waitFor { "Upload failed" in upload.texts() }
        assertTrue("Some photos were not uploaded" in upload.texts())
        // Only the JPEG file reaches the backend, so one photo is stored.
        assertEquals(1, signedIn.backend.photos.getValue(station).size)
    }

    @Test
    fun aStationNotOwnedGetsNoUploadUrlsAndTheErrorDialogLeaves() {
        val followed = signedIn.station("FOLLOWED", "name" to "Fox")
        // Set up with the default test configuration; this test reads only the dialog, not the
        // uploads.
        WorkManagerTestInitHelper.initializeTestWorkManager(signedIn.app)
        val intent = Intent(signedIn.app, PhotoUploadActivity::class.java).putExtra("device", UIDevice(followed, "Fox"))
            .putParcelableArrayListExtra("photos", photos(true))
        val upload = Robolectric.buildActivity(PhotoUploadActivity::class.java, intent).setup().get()
        // The error dialog is the activity's only fragment once shown.
        waitFor { upload.supportFragmentManager.fragments.isNotEmpty() }
        val dialog = upload.supportFragmentManager.fragments.single().requireView()
        assertEquals("Only a station's owner can upload its photos.", dialog.requireViewById<TextView>(R.id.actionDialogMessage).text)
        dialog.requireViewById<Button>(R.id.negativeButton).performClick()
        waitFor { upload.isFinishing }
    }

    @Test
    fun cancelRemovesTheQueuedUploads() {
        // Executor { } drops every task, so both uploads stay queued where cancel can reach them.
        val upload = open(PhotoUploadActivity::class.java, photos(true, true), Executor { })
        // Uploads are tagged per station as UPLOAD_PHOTO_ followed by its id.
        val works = { WorkManager.getInstance(signedIn.app).getWorkInfosByTag("UPLOAD_PHOTO_$station").get() }
        waitFor { works().size == 2 }
        clickOn(upload.window.decorView, "Cancel upload")
        // Every queued work must end CANCELLED, and the cancel button must then be gone.
        waitFor { works().all { it.state == WorkInfo.State.CANCELLED } }
        assertTrue("Cancel upload" !in upload.texts())
    }

    @Test
    fun imagesPickedInTheGalleryAreAddedAndUploaded() {
        val gallery = open(PhotoGalleryActivity::class.java, ArrayList())
        val root = gallery.window.decorView
        (1..2).forEach { n ->
            clickOn(root, "Add a photo")
            // Each tap on Add a photo must start the system picker for images.
            val picker = shadowOf(gallery).nextStartedActivityForResult.intent
            assertEquals(listOf(MediaStore.ACTION_PICK_IMAGES, "image/*"), listOf(picker.action, picker.type))
            val picked = Uri.parse("content://media/picker/0/media/$n")
            // The resolver returns these bytes for the picked URI; the last byte differs with n.
            shadowOf(gallery.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(-1, -40, -1, n.toByte())))
            // Delivers the picked URI to the gallery as a successful result.
            shadowOf(gallery).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        }
        waitFor { "2 photos" in texts(root) }
        clickOn(root, "Upload photos")
        val upload = Robolectric.buildActivity(PhotoUploadActivity::class.java, shadowOf(gallery).nextStartedActivity).setup().get()
        waitFor { "Photos uploaded" in upload.texts() }
        assertEquals(2, signedIn.backend.photos.getValue(station).size)
    }

    @Test
    fun theGalleryRemovesAPhotoAndUploadsTheRest() {
        val gallery = open(PhotoGalleryActivity::class.java, photos(true, true))
        val root = gallery.window.decorView
        assertTrue(listOf("Owl", "2 photos", "photo0.jpg", "photo1.jpg", "Upload photos").all { it in texts(root) })
        // Removing one of two photos changes the count text to the singular 1 photo.
        clickOn(root, "Remove photo")
        waitFor { "1 photo" in texts(root) && "photo0.jpg" !in texts(root) }
        clickOn(root, "Upload photos")
        val next = shadowOf(gallery).nextStartedActivity
        assertEquals(PhotoUploadActivity::class.java.name, next.component!!.className)
        // Only the remaining file's name is passed on in the photos extra.
        assertEquals(listOf("photo1.jpg"), next.getParcelableArrayListExtra<StationPhoto>("photos")!!.map { File(it.localPath!!).name })
    }

    @Test
    fun aSwipeUpBringsTheGallerysLastPhotoIntoViewAndATapOnItsRemoveLeavesTheOthers() {
        val gallery = open(PhotoGalleryActivity::class.java, photos(true, true, true))
        val root = gallery.window.decorView
        // Swipes up over the three photos so the last one scrolls into view.
        drag(gallery, 160f, 380f, 80f)
        val remove = clickables(root, "Remove photo").last().boundsInWindow
        // The last Remove photo control must have non-empty bounds lying inside the window.
        assertTrue(remove.height > 0 && remove.bottom <= root.height)
        // A drag with the same y at both ends acts as a tap on that control.
        drag(gallery, remove.center.x, remove.center.y, remove.center.y)
        waitFor { "2 photos" in texts(root) && "photo2.jpg" !in texts(root) }
    }
}
