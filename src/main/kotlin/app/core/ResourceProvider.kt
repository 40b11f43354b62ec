package app.core

import android.content.res.Resources

/** Reads the app's resources for code that has no Context. */
class ResourceProvider(val resources: Resources) {
    fun getString(id: Int): String = resources.getString(id)

    fun getString(id: Int, vararg args: Any?): String = resources.getString(id, *args)
}
