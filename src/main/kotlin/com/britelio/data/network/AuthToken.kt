package com.britelio.data.network

/** The signed-in user's access and refresh tokens. */
data class AuthToken(val access: String, val refresh: String)
