/*
 * Holds a scanned device in one final field that is set by the constructor.
 */
package ble;

import com.britelio.ui.common.ScannedDevice;

public final class DeviceWrapper {

    public final ScannedDevice device;

    public DeviceWrapper(ScannedDevice bluetoothDevice) {
        this.device = bluetoothDevice;
    }
}
