/*
 * Binds one device card, and a tap on the card reports the bound device to the listener.
 */
package ui.wallet

import com.britelio.ui.common.UIDevice
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ProfileBinding

class DeviceViewHolder(
    val adapter: DeviceAdapter,
    val binding: ProfileBinding,
    val listener: DeviceListener
) : RecyclerView.ViewHolder(binding.cardView) {
    /**
     * Must be assigned before the card is tapped, otherwise the click handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: UIDevice

    init {
        binding.cardView.setOnClickListener {
            listener.onDeviceClicked(device)
        }
    }
}
