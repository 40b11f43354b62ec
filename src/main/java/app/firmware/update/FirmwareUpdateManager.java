package app.firmware.update;

import android.content.Context;

import ac.a_2;

import app.flow.Y_2;
import app.flow.Z_2;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

public final class FirmwareUpdateManager {
    public final Context context;
    public final Y_2 eventChannel;
    public DfuServiceInitiator initiator;
    public final FirmwareUpdateRepository repository;

    public FirmwareUpdateManager(Context context, FirmwareUpdateRepository repository) {
        this.context = context;
        this.repository = repository;
        // With DROP_OLDEST, an event sent while the buffer is full evicts the oldest queued one
        // instead of making the sender wait.
        this.eventChannel = Z_2.b(0, 2, a_2.DROP_OLDEST);
    }
}
