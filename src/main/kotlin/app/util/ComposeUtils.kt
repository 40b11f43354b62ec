package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** This modifier followed by [modifier] when [condition] holds, else this one alone. */
fun Modifier.thenIfNotNull(condition: Boolean, modifier: Modifier): Modifier = if (condition) then(modifier) else this

/** The colour of this colour resource. */
@Composable
fun Int.colorRes(): Color = colorResource(this)

/** A compiled composable lambda (a function of the composer and its changed flags) as the composable it is. */
@Suppress("UNCHECKED_CAST")
fun Function2<*, *, *>.asComposable() = this as @Composable () -> Unit
