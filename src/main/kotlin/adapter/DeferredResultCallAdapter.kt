/*
 * Bridges a Retrofit call to a Deferred: adapt starts the call at once through ResultCall, the
 * callback's outcome completes the deferred, and cancelling the deferred reaches back to the call.
 */
package adapter

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import network.result.ResultCall
import retrofit2.Call
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Call adapter for API methods returning `Deferred<ApiResult<A, B>>`: the deferred completes
 * with the call's ApiResult, and cancelling it cancels the call.
 */
class DeferredResultCallAdapter(
    val bodyType: Type,
    val errorBodyConverter: Converter<ResponseBody, Any?>
) : CallAdapter<Any?, Deferred<Any?>> {
    override fun responseType(): Type = bodyType

    override fun adapt(call: Call<Any?>): Deferred<Any?> {
        val deferred = CompletableDeferred<Any?>()
        // The hook is registered before enqueue, so a cancel that comes before any response still
        // cancels the call; a normal completion leaves the call alone.
        deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
        ResultCall(call, errorBodyConverter, bodyType).enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                deferred.complete(response.body())
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                deferred.completeExceptionally(t)
            }
        })
        return deferred
    }
}
