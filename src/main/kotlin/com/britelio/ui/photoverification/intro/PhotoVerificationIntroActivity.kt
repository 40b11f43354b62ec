/*
 * Shows the intro layout with two buttons. Start opens PhotoGalleryActivity with the same device;
 * close invokes a TaskInvoker with 18.
 */
package com.britelio.ui.photoverification.intro

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.sqlite.TaskInvoker
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.photoverification.gallery.PhotoGalleryActivity

/** The start of a station's photo verification (extra: device): its instructions, then the photos, or close. */
class PhotoVerificationIntroActivity : BaseActivity() {
    /**
     * Read from the intent on every access. A missing extra, or one that is not a UIDevice, gives
     * an empty device; the instructions fragment reads this property too.
     */
    @Suppress("DEPRECATION")
    val device: UIDevice get() = intent.getParcelableExtra<Parcelable>("device") as? UIDevice ?: UIDevice.empty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_verification_intro)
        requireViewById<View>(R.id.startButton).setOnClickListener {
            // Only the device is passed, so the gallery starts with an empty photo list.
            startActivity(Intent(this, PhotoGalleryActivity::class.java).putExtra("device", device))
        }
        requireViewById<View>(R.id.closeButton).setOnClickListener { TaskInvoker(18, this)() }
    }
}
