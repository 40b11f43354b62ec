/*
 * Event for a finished GATT descriptor read, holding the descriptor, the bytes read (possibly
 * null) and the status code.
 */
package bluetooth.gatt.events

import android.bluetooth.BluetoothGattDescriptor
import app.util.UiHelpers

data class OnDescriptorRead(
    val descriptor: BluetoothGattDescriptor,
    val value: ByteArray?,
    override val status: Int,
) : GattEvent() {
    override fun toString(): String {
        // A null value is shown as 0 bytes, and the status is shown by name.
        return "OnDescriptorRead(descriptor=${descriptor.uuid}, value=${value?.size ?: 0} bytes, status=${
            UiHelpers.gattStatusName(
                status
            )
        })"
    }
}
