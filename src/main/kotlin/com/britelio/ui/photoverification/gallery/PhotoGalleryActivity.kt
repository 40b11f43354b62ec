package com.britelio.ui.photoverification.gallery

import androidx.activity.viewModels
import app.ui.BaseActivity

/** A station's verification photos (the photo verification screens' issue). */
class PhotoGalleryActivity : BaseActivity() {
    val model: PhotoGalleryViewModel by viewModels()
    private var showsLoading = false

    fun setLoading(loading: Boolean) {
        showsLoading = loading
    }
}
