/*
 * Shows one cell of the network's map from its intent extra: the toolbar titles it by index and
 * sends menu clicks to ListenerAdapter, and a text shows the centre's coordinates.
 */
package com.britelio.ui.cellinfo

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import app.listeners.ListenerAdapter
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.explorer.UICell
import com.google.android.material.appbar.MaterialToolbar

/** A cell of the network's map (extra: cell, a UICell); its toolbar's menu shares it. */
class CellInfoActivity : BaseActivity() {
    /**
     * Read on first access, which is in onCreate; a missing extra or one that is not a UICell
     * throws there.
     */
    @Suppress("DEPRECATION")
    val cell: UICell by lazy { intent.getParcelableExtra<Parcelable>("cell") as UICell }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cell_info)
        with(requireViewById<MaterialToolbar>(R.id.toolbar)) {
            title = cell.index
            inflateMenu(R.menu.cell_info)
            setOnMenuItemClickListener(ListenerAdapter(0, this@CellInfoActivity))
        }
        // The cell_center string takes the centre's latitude and longitude as its two format
        // arguments.
        requireViewById<TextView>(R.id.sectionText).text = getString(R.string.cell_center, cell.center.lat, cell.center.lon)
    }
}
