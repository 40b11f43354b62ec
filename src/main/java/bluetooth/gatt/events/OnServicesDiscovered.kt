/*
 * Event holding the services found by GATT service discovery, together with the status code.
 */
package bluetooth.gatt.events

import android.bluetooth.BluetoothGattService
import app.util.UiHelpers

data class OnServicesDiscovered(
    val services: List<BluetoothGattService>,
    override val status: Int,
) : GattEvent() {
    // The status is hashed first, ahead of the services.
    override fun hashCode(): Int {
        // This uses the same two fields that the generated equals compares, so equal events get
        // equal hashes.
        return status.hashCode() * 31 + services.hashCode()
    }

    override fun toString(): String {
        return "OnServicesDiscovered(status=${UiHelpers.gattStatusName(status)}, services=$services)"
    }
}
