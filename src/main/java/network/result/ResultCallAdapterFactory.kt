package network.result

import Xc.O_2
import Xc.Q_2
import Xc.X_2

import Yb.C_2

import adapter.DeepLinkRouterBinding
import adapter.FieldElement

import future.BodyCallAdapter

import response.ResponseCallAdapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture

// kind 0 adapts calls returning ApiResult<A,B>; any other kind adapts CompletableFuture return types
class ResultCallAdapterFactory(val kind: Int) : Xc.f_2() {
    /**
     * Returning null lets Retrofit try the next factory for this return type.
     */
    override fun a(type: Type, annotations: Array<out Annotation>, retrofit: Q_2): Xc.g_2? {
        when (kind) {
            0 -> {
                // A raw type has no type argument to inspect for ApiResult.
                if (type !is ParameterizedType) {
                    return null
                }

                // the ApiResult<A,B> wrapped by the returned type
                val apiResponseType = X_2.g(0, type)
                if (X_2.h(apiResponseType) != ApiResult::class.java || apiResponseType !is ParameterizedType) {
                    return null
                }

                // the first parameter of ApiResult<A,B>
                val bodyType = X_2.g(0, apiResponseType)

                // the second parameter of ApiResult<A,B>
                val errorBodyType = X_2.g(1, apiResponseType)

                // The converter is built for the error body type (second parameter), not the
                // success body type.
                val bodyConverter = retrofit.c<Any>(errorBodyType, annotations)

                // Only C_2 and Xc.e_2 wrappers are adapted; any other outer type yields null.
                return when (X_2.h(type)) {
                    C_2::class.java -> {
                        FieldElement(bodyType, bodyConverter)
                    }
                    Xc.e_2::class.java -> {
                        DeepLinkRouterBinding(bodyType, bodyConverter)
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                if (X_2.h(type) != CompletableFuture::class.java) {
                    return null
                }
                // A raw CompletableFuture throws rather than returning null, since the raw class
                // already matched.
                if (type !is ParameterizedType) {
                    throw IllegalStateException(
                        "CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>",
                    )
                }
                val responseType: Type = X_2.g(0, type)
                // Any element type other than O_2 is handed over as the body type itself.
                if (X_2.h(responseType) != O_2::class.java) {
                    // Generic type is not Response<T>
                    return BodyCallAdapter(23, responseType)
                }
                // Generic type is Response<T>; extract T
                if (responseType !is ParameterizedType) {
                    throw IllegalStateException(
                        "Response must be parameterized as Response<Foo> or Response<? extends Foo>",
                    )
                }
                // For O_2<T> the adapter receives T, not O_2<T>.
                val bodyType: Type = X_2.g(0, responseType)
                return ResponseCallAdapter(24, bodyType)
            }
        }
    }
}
