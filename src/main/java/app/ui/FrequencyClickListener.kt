/*
 * On each click, passes the frequency selector's selected position to the callback, unless the
 * position is negative.
 */
package app.ui

import android.view.View
import com.britelio.ui.components.HeliumSetFrequencyView

class FrequencyClickListener(
    private val view: HeliumSetFrequencyView,
    private val callback: (Int) -> Unit,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val position = view.binding.frequency.selectedItemPosition
        if (position >= 0) {
            callback(position)
        }
    }
}
