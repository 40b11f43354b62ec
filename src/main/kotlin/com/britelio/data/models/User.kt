package com.britelio.data.models

/** The signed-in user. */
data class User(val id: String, val email: String?)
