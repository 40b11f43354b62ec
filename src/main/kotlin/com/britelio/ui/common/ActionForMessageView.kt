package com.britelio.ui.common

/** A message card's action: its label, colours and icon, and what it runs. */
data class ActionForMessageView @JvmOverloads constructor(
    val label: Int,
    val backgroundTint: Int = 0,
    val foregroundTint: Int = 0,
    val startIcon: Int? = null,
    val endIcon: Int? = null,
    val onClickListener: () -> Unit = {},
)
