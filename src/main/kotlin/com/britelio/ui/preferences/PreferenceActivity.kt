package com.britelio.ui.preferences

import app.ui.BaseActivity

/** The app's settings. */
class PreferenceActivity : BaseActivity()
