package app.photoupload

import com.britelio.ui.components.BaseFragment

/** Uploading a station's verification photos. */
class PhotoUploadFragment : BaseFragment()
