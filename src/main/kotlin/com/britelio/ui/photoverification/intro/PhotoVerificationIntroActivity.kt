package com.britelio.ui.photoverification.intro

import app.ui.BaseActivity

/** The start of a station's photo verification (the photo verification screens' issue). */
class PhotoVerificationIntroActivity : BaseActivity()
