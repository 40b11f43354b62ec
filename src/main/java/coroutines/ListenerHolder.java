package coroutines;

import app.firmware.update.FirmwareUpdateManager;

/**
 * Holds the FirmwareUpdateManager given at construction. The field never changes.
 */
public final class ListenerHolder implements UpdateCallback {
    public final FirmwareUpdateManager delegate;

    public ListenerHolder(FirmwareUpdateManager firmwareUpdateManager) {
        this.delegate = firmwareUpdateManager;
    }

} // end of ListenerHolder
