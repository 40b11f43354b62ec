package ble;

import devices.BleDevice;

/**
 * Immutable holder for a single BLE device.
 */
public final class DeviceWrapper {

    public final BleDevice device;

    public DeviceWrapper(BleDevice bluetoothDevice) {
        this.device = bluetoothDevice;
    }
}
