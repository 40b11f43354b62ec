package com.britelio.ui.photoverification.gallery

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import com.britelio.ui.common.StationPhoto
import com.britelio.ui.common.UIDevice

/** A station's photos in the gallery, before they are uploaded. */
class PhotoGalleryViewModel(val device: UIDevice, photos: List<StationPhoto>) : ViewModel() {
    val photos = mutableStateListOf(*photos.toTypedArray())

    fun deletePhoto(photo: StationPhoto) {
        photos.remove(photo)
    }
}
