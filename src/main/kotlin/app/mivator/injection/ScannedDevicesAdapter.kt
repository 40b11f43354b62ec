/*
 * Shows each scanned station as a text row and passes taps to the listener through the view
 * holder.
 */
package app.mivator.injection

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScannedDeviceRowBinding
import com.britelio.ui.common.ScannedDevice

/** The stations a scan found; a click goes to [listener]. */
class ScannedDevicesAdapter(val listener: OnScannedDeviceClickListener) : RecyclerView.Adapter<ScannedDeviceViewHolder>() {
    /**
     * Assigning a new list redraws every row through notifyDataSetChanged, without comparing old
     * and new items.
     */
    var devices: List<ScannedDevice> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ScannedDeviceViewHolder(this, ScannedDeviceRowBinding(TextView(parent.context)), listener)

    override fun getItemCount() = devices.size

    override fun onBindViewHolder(holder: ScannedDeviceViewHolder, position: Int) {
        holder.scannedDevice = devices[position]
        // The row text is the name and address joined by one space: name A and address B give "A
        // B".
        holder.binding.root.text = "${devices[position].name} ${devices[position].address}"
    }
}
