/*
 * OtaUpdater that only holds the FirmwareUpdateManager passed at construction, in a public final
 * field.
 */
package coroutines;

import app.firmware.update.FirmwareUpdateManager;

public final class BluetoothOtaUpdater implements OtaUpdater {
    public final FirmwareUpdateManager delegate;

    public BluetoothOtaUpdater(FirmwareUpdateManager firmwareUpdateManager) {
        this.delegate = firmwareUpdateManager;
    }

} // end of BluetoothOtaUpdater
