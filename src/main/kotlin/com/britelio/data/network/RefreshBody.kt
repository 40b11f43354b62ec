package com.britelio.data.network

/** Asks the backend for new tokens in exchange for the refresh token. */
data class RefreshBody(val refreshToken: String)
