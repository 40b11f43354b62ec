package com.britelio.ui.photoverification

import com.britelio.ui.components.BaseFragment

/** How to take a station's verification photos (the photo verification screens' issue). */
class PhotoVerificationInstructionsFragment : BaseFragment()
