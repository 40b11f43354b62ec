package app.photoupload

import com.britelio.ui.components.BaseFragment

/** Uploading a station's verification photos (the photo upload screens' issue). */
class PhotoUploadFragment : BaseFragment()
