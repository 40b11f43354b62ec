/*
 * Turns futures and search errors into Java exceptions. getDoneUninterruptibly only accepts a
 * future that is already done, and it reads that future while holding off interrupts. toException
 * requires an HTTP error and picks the exception class from its status code.
 */
package app.util

import O4.h4_2
import com.mapbox.search.internal.bindgen.Error
import java.io.IOException
import java.util.concurrent.ExecutionException

object FutureUtils {
    // Waits for an already completed future, restoring the interrupt flag if interrupted meanwhile.
    @JvmStatic
    @Throws(ExecutionException::class)
    fun getDoneUninterruptibly(
        listenableFuture: Q5.b_2
    ) {
        if (!listenableFuture.isDone) {
            throw IllegalStateException(h4_2.b("Future was expected to be done: %s", listenableFuture))
        }
        var z = false
        // An interrupt only makes the loop retry get(). The thread's interrupt flag is set again
        // afterwards, including when get() throws, for example an ExecutionException from a failed
        // future.
        while (true) {
            try {
                listenableFuture.get()
                break
            } catch (e: InterruptedException) {
                z = true
            } catch (th: Throwable) {
                if (z) {
                    Thread.currentThread().interrupt()
                }
                throw th
            }
        }
        if (z) {
            Thread.currentThread().interrupt()
        }
    }

    @JvmStatic
    fun toException(
        error: Error
    ): Exception {
        if (error.getTypeInfo() != Error.Type.HTTP_ERROR) {
            throw IllegalStateException("Check failed.".toString())
        }
        // Codes from 200 upward, such as 404, become q9.g_2 with the message and the code. Lower
        // codes, such as 0, become a plain IOException. Any error type other than HTTP_ERROR has
        // already failed the check above.
        if (error.getHttpError().getHttpCode() >= 200) {
            val message = error.getHttpError().getMessage()
            val code = error.getHttpError().getHttpCode()
            return q9.g_2(message, code)
        }
        val message = error.getHttpError().getMessage()
        return IOException(message)
    }
}
