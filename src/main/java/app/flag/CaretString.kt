/*
 * Immutable value holding text, a caret index and the CaretGravity applied there.
 */
package app.flag

import caret.CaretGravity

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity,
)
