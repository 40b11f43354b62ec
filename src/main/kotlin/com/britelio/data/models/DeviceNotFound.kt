package com.britelio.data.models

/** No station with the wanted name or address was found nearby. */
object DeviceNotFound : Failure("device_not_found")
