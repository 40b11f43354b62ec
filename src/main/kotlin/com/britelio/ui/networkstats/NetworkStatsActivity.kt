/*
 * Once created, fetches the public hexes in a lifecycle coroutine and fills in two counts. The
 * station count is the sum of the hexes' device counts. The cell count is the number of hexes with
 * at least one device.
 */
package com.britelio.ui.networkstats

import analytics.bridge.AppSettings
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import api.ApiService
import app.sqlite.TaskInvoker
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.toResponse
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** The network's statistics: its stations and the cells that have any. */
class NetworkStatsActivity : BaseActivity() {
    val analytics: AppSettings get() = getAnalyticsService()
    private val api: ApiService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_stats)
        requireViewById<TextView>(R.id.proButton).setOnClickListener { TaskInvoker(13, this)() }
        lifecycleScope.launch {
            // Any response that is not an ApiSuccess, or has no data, ends the coroutine and
            // leaves both texts as the layout has them.
            val hexes = (api.getPublicHexes().toResponse() as? ApiSuccess)?.data ?: return@launch
            // A null device count counts as zero. For example, counts of 3, null and 2 give 5
            // stations and 2 cells.
            val stations = hexes.sumOf { it.deviceCount ?: 0 }
            requireViewById<TextView>(R.id.stations).text = getString(R.string.network_stats_stations, stations)
            requireViewById<TextView>(R.id.cells).text = getString(R.string.network_stats_cells, hexes.count { (it.deviceCount ?: 0) > 0 })
        }
    }
}
