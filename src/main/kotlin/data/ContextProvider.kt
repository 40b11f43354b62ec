/*
 * Exposes the Android Context given to it as a property.
 */
package data

import android.content.Context

class ContextProvider(
    val context: Context
)
