package com.britelio.data.network

/** Ends the session that these tokens belong to. */
data class LogoutBody(val accessToken: String, val installationId: String?)
