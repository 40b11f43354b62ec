/*
 * Event for a finished GATT descriptor write, holding the descriptor and status; its string shows
 * the UUID and status name.
 */
package bluetooth.gatt.events

import android.bluetooth.BluetoothGattDescriptor
import app.util.UiHelpers

data class OnDescriptorWrite(
    val descriptor: BluetoothGattDescriptor,
    override val status: Int,
) : GattEvent() {
    override fun toString(): String {
        return "OnDescriptorWrite(descriptor=${descriptor.uuid}, status=${
            UiHelpers.gattStatusName(
                status
            )
        })"
    }
}
