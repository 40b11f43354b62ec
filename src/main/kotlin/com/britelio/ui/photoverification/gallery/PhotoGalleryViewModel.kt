package com.britelio.ui.photoverification.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.britelio.ui.common.StationPhoto

/** The photos the gallery shows. */
class PhotoGalleryViewModel : ViewModel() {
    val photos = MutableLiveData<List<StationPhoto>>(emptyList())

    fun deletePhoto(photo: StationPhoto) {
        photos.value = photos.value.orEmpty() - photo
    }
}
