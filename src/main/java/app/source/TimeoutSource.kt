/*
 * Passes reads from the wrapped source through to the caller and returns each byte count
 * unchanged. A read that throws IOException calls timeout.a() and then rethrows. End of stream
 * closes the stored sink, and any other read is copied into it. The closed flag is shared by U and
 * close, so only the first of these events acts.
 */
package app.source

import Ac.F_2
import Ac.M_2
import Ac.O_2
import Ac.j_2
import Ac.l_2
import D.s_2
import lc.b_2
import java.io.IOException
import java.util.concurrent.TimeUnit

class TimeoutSource(private val source: l_2, private val timeout: s_2, private val sink: F_2): M_2 {
    private var closed = false
    override fun U(sink: j_2, byteCount: Long): Long {
        val read: Long
        try { read = source.U(sink,byteCount) }
        catch (e: IOException) {
            // Any later error or end of stream skips this step, because the flag is already set.
            if (!closed) {
                closed = true
                timeout.a()
            }
            throw e
        }

        // The parameter sink shadows the field, so the field is taken through this.
        val p = this.sink
        return if (read == -1L) {
            if (!closed) {
                closed = true
                p.close()
            }
            -1L
        } else {
            // Copy the bytes just read into the sink's buffer.
            sink.N(p.n,sink.n - read,read)
            p.b()
            read
        }
    }

    @Throws(IOException::class) override fun close() {
        if (!closed) {
            val unit = TimeUnit.MILLISECONDS
            val d = b_2.h(this)
            if (!d) {
                closed = true
                timeout.a()
            }
        }
        // The source is closed even when closed was already set.
        source.close()
    }
    override fun e(): O_2 = source.e()
}
