package app.util

import android.view.View
import buffer.DataBuffer
import resource.SourceResource

abstract class ScopedResourceHelper() {

    abstract fun getChildView(index: Int): View

    abstract fun isReady(): Boolean

    companion object {

        // Reads the whole source into a new buffer; the resource is closed afterwards, also on failure.
        @JvmStatic
        suspend fun useResource(resource: SourceResource): DataBuffer = resource.use {

            val m = DataBuffer()

            // The buffer is returned only after the whole source has been read into it.
            it.source.readAll(m)

            m
        }
    }
}
