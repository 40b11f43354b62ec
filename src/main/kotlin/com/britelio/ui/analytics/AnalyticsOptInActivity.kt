package com.britelio.ui.analytics

import app.ui.BaseActivity

/** Asks a newly signed-in user whether the app may collect analytics. */
class AnalyticsOptInActivity : BaseActivity()
