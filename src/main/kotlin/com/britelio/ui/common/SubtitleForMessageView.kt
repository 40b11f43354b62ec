package com.britelio.ui.common

/** A message card's text under its title: a string resource, or a text with a link in it. */
data class SubtitleForMessageView @JvmOverloads constructor(
    val message: Int? = null,
    val htmlMessage: String? = null,
    val linkText: Int? = null,
    val onLinkClickedListener: (() -> Unit)? = null,
)
