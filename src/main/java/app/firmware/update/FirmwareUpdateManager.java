/*
 * Holds the context, the repository and a DFU initiator for firmware updates, plus a shared flow
 * for progress values.
 */
package app.firmware.update;

import android.content.Context;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

public final class FirmwareUpdateManager {
    public final Context context;
    public final MutableSharedFlow progress;
    public DfuServiceInitiator dfuServiceInitiator;
    public final FirmwareUpdateRepository connectionManager;

    public FirmwareUpdateManager(Context context, FirmwareUpdateRepository repository) {
        this.context = context;
        this.connectionManager = repository;
        // The flow has no replay and two buffered slots. When a slow collector leaves both full,
        // the oldest value is dropped, so emitters never suspend.
        this.progress = SharedFlowKt.MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST);
    }
}
