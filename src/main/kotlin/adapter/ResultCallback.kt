package adapter

import network.result.NetworkError
import network.result.ResultCall
import network.result.ServerError
import network.result.Success
import network.result.UnknownError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Turns every outcome of the delegate call into an ApiResult and hands it to [callback] as a
 * successful response of [call], so that callers never see an exception.
 */
class ResultCallback(
    val call: ResultCall,
    val callback: Callback<Any?>
) : Callback<Any?> {
    override fun onResponse(ignored: Call<Any?>, response: Response<Any?>) {
        val result = if (response.isSuccessful) {
            Success(response.body(), response)
        } else {
            try {
                ServerError(response.errorBody()?.let { call.errorBodyConverter.convert(it) }, response)
            } catch (e: Exception) {
                UnknownError(e, response)
            }
        }
        callback.onResponse(call, Response.success(result))
    }

    override fun onFailure(ignored: Call<Any?>, t: Throwable) {
        val result = if (t is IOException) NetworkError(t) else UnknownError(t, null)
        callback.onResponse(call, Response.success(result))
    }
}
