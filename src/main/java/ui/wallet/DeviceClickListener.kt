/*
 * Sends a click on a device row to the holder's listener, chosen by kind.
 */
package ui.wallet

import android.view.View

class DeviceClickListener(
    val holder: DeviceViewHolder,
    val kind: Int,
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        when (kind) {
            // Kinds 0 and 1 both lead here, and any other kind goes to onDeviceClicked.
            0 -> holder.listener.onDeviceActionClicked(holder.device)
            1 -> holder.listener.onDeviceActionClicked(holder.device)
            else -> holder.listener.onDeviceClicked(holder.device)
        }
    }
}
