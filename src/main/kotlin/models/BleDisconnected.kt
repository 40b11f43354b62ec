package models

import com.britelio.data.models.Failure

/** The Bluetooth link to the station was lost or could not be made. */
object BleDisconnected : Failure("ble_disconnected")
