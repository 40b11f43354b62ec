package com.britelio.ui.common

/** An error to show, with the action that retries, if any. */
data class UIError(val message: String, val listener: (() -> Unit)? = null)
