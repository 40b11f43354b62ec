package app.web

import android.view.View
import app.mivator.injection.ScannedDeviceViewHolder

/** Row clicks: kind 22 tells the scanned-device list's listener which station was picked. */
class ClickAction(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        val holder = target as ScannedDeviceViewHolder
        holder.scannedDevice?.let { holder.listener.onScannedDeviceClicked(it) }
    }
}
