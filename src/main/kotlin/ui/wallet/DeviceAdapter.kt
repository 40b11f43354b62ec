/*
 * A RecyclerView adapter whose whole list is replaced by assigning devices, which redraws every
 * row. Each row's views go into a ProfileBinding that holds only the slots this layout has. The
 * holder is told which device it shows on every bind, while its action button is wired once, when
 * the holder is made.
 */
package ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatter
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import ui.binding.ProfileBinding

/** The rows of the user's stations: name, address, relation, last activity, and an alerts button. */
class DeviceAdapter(val listener: DeviceListener) : RecyclerView.Adapter<DeviceViewHolder>() {
    var devices: List<UIDevice> = emptyList()
        set(value) {
            field = value
            // notifyDataSetChanged rebinds every visible row with no diffing and no item
            // animations.
            notifyDataSetChanged()
        }

    override fun getItemCount() = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_device, parent, false)
        // Slots for views this row layout does not have are passed as null.
        val binding = ProfileBinding(
            view.requireViewById<MaterialTextView>(R.id.titleText), null, view.requireViewById<Chip>(R.id.badgeView),
            view.requireViewById<MaterialTextView>(R.id.subtitleText), null, view.requireViewById<ImageButton>(R.id.actionButton),
            null, null, view.requireViewById<Chip>(R.id.statusView), null, null, null,
            null, view.requireViewById<MaterialCardView>(R.id.cardView), null, null, null, null
        )
        return DeviceViewHolder(this, binding, listener).also {
            // The click listener is attached once per holder, not on each bind, and is given the
            // holder rather than a device.
            binding.actionButton.setOnClickListener(DeviceClickListener(it, 0))
        }
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        val context = holder.itemView.context
        // Set on every bind because a recycled holder shows a different device each time.
        holder.device = device
        with(holder.binding) {
            titleText.text = device.getDefaultOrFriendlyName()
            // With no address, the row shows the bundle title instead.
            subtitleText.text = device.address ?: device.bundleTitle
            (badgeView as TextView).setText(if (device.isOwned()) R.string.device_owned else R.string.device_followed)
            (statusView as TextView).text = device.lastWeatherStationActivity?.let { DateFormatter.format(it, context) }
            // GONE hides the alerts button and frees its space when the station has no alerts.
            actionButton.visibility = if (device.alerts.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
