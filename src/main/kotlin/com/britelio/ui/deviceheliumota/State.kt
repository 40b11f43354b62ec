package com.britelio.ui.deviceheliumota

import app.ui.heliumota.OtaStatus
import com.britelio.data.models.Failure

/** Where a firmware update is: its step, why it failed, the DFU error, and its progress in percent. */
data class State(
    val status: OtaStatus?,
    val failure: Failure? = null,
    val otaError: Int? = null,
    val otaErrorType: Int? = null,
    val otaErrorMessage: String? = null,
    val progress: Int = 0,
)
