package com.britelio.data.network

/** Signs in with the account's email and password. */
data class LoginBody(val username: String, val password: String)
