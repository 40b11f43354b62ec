/*
 * Holds one scanned-device row: the binding's root view gets a ClickAction as its click listener,
 * and scannedDevice holds the device bound to the row.
 */
package app.mivator.injection

import androidx.recyclerview.widget.RecyclerView
import app.binding.ScannedDeviceRowBinding
import app.web.ClickAction
import com.britelio.ui.common.ScannedDevice

class ScannedDeviceViewHolder(
	val adapter: ScannedDevicesAdapter,
	val binding: ScannedDeviceRowBinding,
	val listener: OnScannedDeviceClickListener
) : RecyclerView.ViewHolder(binding.root) {

	var scannedDevice: ScannedDevice? = null

	init {
		binding.root.setOnClickListener(ClickAction(22, this))
	}
}
