package com.britelio.data.network

/** The push token the backend sends this installation's notifications to. */
data class FcmTokenBody(val installationId: String, val fcmToken: String)
