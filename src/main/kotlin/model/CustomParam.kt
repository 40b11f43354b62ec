package model

/** An extra analytics parameter. */
data class CustomParam<K, V>(val key: K, val value: V)
