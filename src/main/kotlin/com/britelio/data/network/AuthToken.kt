package com.britelio.data.network

import com.squareup.moshi.Json

/** The signed-in user's access and refresh tokens. */
data class AuthToken(@Json(name = "token") val access: String, @Json(name = "refreshToken") val refresh: String)
