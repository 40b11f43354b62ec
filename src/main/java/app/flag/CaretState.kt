/*
 * Bundles a mask State with the optional characters beside the caret and an active flag.
 */
package app.flag

import mask.State

class CaretState(
    val state: State,
    val leadingChar: Char?,
    val isActive: Boolean,
    val trailingChar: Char?,
)
