package com.britelio.ui.common

/** A station's answer without the line breaks, spaces and separators around and in its value. */
fun String.sanitize(): String = filter { it.isLetterOrDigit() }
