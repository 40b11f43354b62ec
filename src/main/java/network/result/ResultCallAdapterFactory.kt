package network.result

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

import kotlinx.coroutines.Deferred

import adapter.DeferredResultCallAdapter
import adapter.ResultCallAdapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

// kind 0 adapts calls returning ApiResult<A,B>; any other kind adapts nothing
class ResultCallAdapterFactory(val kind: Int) : CallAdapter.Factory() {
    /**
     * Returning null lets Retrofit try the next factory for this return type.
     */
    override fun get(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return when (kind) {
            0 -> {
                // A raw type has no type argument to inspect for ApiResult.
                if (type !is ParameterizedType) {
                    return null
                }

                // the ApiResult<A,B> wrapped by the returned type
                val apiResponseType = getParameterUpperBound(0, type)
                if (getRawType(apiResponseType) != ApiResult::class.java || apiResponseType !is ParameterizedType) {
                    return null
                }

                // the first parameter of ApiResult<A,B>
                val bodyType = getParameterUpperBound(0, apiResponseType)

                // the second parameter of ApiResult<A,B>
                val errorBodyType = getParameterUpperBound(1, apiResponseType)

                // The converter is built for the error body type (second parameter), not the
                // success body type.
                val errorBodyConverter = retrofit.responseBodyConverter<Any?>(errorBodyType, annotations)

                // Only Deferred and Call wrappers are adapted; any other outer type yields null.
                return when (getRawType(type)) {
                    Deferred::class.java -> {
                        DeferredResultCallAdapter(bodyType, errorBodyConverter)
                    }
                    Call::class.java -> {
                        ResultCallAdapter(bodyType, errorBodyConverter)
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> null
        }
    }
}
