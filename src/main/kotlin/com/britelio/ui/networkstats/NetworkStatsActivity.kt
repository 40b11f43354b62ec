package com.britelio.ui.networkstats

import analytics.bridge.AppSettings
import app.ui.BaseActivity

/** The network's statistics. */
class NetworkStatsActivity : BaseActivity() {
    val analytics: AppSettings get() = getFirstService()
}
