package adapter

import network.result.ResultCall
import retrofit2.Call
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

/**
 * Call adapter for API methods returning `Call<ApiResult<A, B>>` (and suspend ones returning
 * `ApiResult<A, B>`): wraps the call in a [ResultCall].
 */
class ResultCallAdapter(
    val bodyType: Type,
    val errorBodyConverter: Converter<ResponseBody, Any?>
) : CallAdapter<Any?, Call<Any?>> {
    override fun responseType(): Type = bodyType

    override fun adapt(call: Call<Any?>): Call<Any?> = ResultCall(call, errorBodyConverter, bodyType)
}
