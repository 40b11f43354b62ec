package ui.wallet

import com.britelio.ui.common.UIDevice
import n2.h0_2
import ui.binding.ProfileBinding

class DeviceViewHolder(
    val adapter: DeviceAdapter,
    val binding: ProfileBinding,
    val listener: DeviceListener
) : h0_2(binding.root) {
    lateinit var device: UIDevice

    init {
        // A click before device is assigned throws UninitializedPropertyAccessException.
        binding.root.setOnClickListener {
            listener.onDeviceClicked(device)
        }
    }
}
