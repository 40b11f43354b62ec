package com.britelio.ui.common

/** How far the upload of [device]'s photos got: its percentage, and whether it failed. */
data class UploadPhotosState(val device: UIDevice, val progress: Int, val error: Boolean = false) {
    fun isError() = error

    fun isSuccess() = !error && progress == 100
}
