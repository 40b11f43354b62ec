package network.result

import adapter.ResultCallback

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

import java.lang.reflect.Type

/**
 * A Retrofit [Call] that delegates to the backing call and wraps
 * the [Callback] callback before enqueueing it.
 */
class ResultCall(
    val delegate: Call<Any?>,
    val errorBodyConverter: Converter<okhttp3.ResponseBody, Any?>,
    val successBodyType: Type
) : Call<Any?> {
    /**
     * The delegate is cloned so the copy can run on its own; the converter and type are shared.
     */
    override fun clone(): Call<Any?> {
        return ResultCall(delegate.clone(), errorBodyConverter, successBodyType)
    }

    override fun cancel() {
        synchronized(this) {
            delegate.cancel()
        }
    }

    /**
     * Unlike cancel, isCanceled and enqueue, this call is not synchronized.
     */
    override fun request(): Request {
        return delegate.request()
    }

    override fun isCanceled(): Boolean {
        synchronized(this) {
            return delegate.isCanceled
        }
    }

    /**
     * The callback is wrapped so results pass through ResultCallback first.
     */
    override fun enqueue(callback: Callback<Any?>) {
        synchronized(this) {
            delegate.enqueue(ResultCallback(this, callback))
        }
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun timeout(): Timeout = delegate.timeout()

    override fun execute(): Response<Any?> = throw UnsupportedOperationException("ResultCall only supports enqueue")
}
