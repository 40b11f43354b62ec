// Out of the build: the `else` branch of ResultCallAdapterFactory.get, which copies Retrofit's
// own CompletableFuture call adapter (Retrofit registers the real one by itself). Nothing in the
// app creates the factory with a kind other than 0.

import Xc.O_2
import Xc.X_2

import future.BodyCallAdapter

import response.ResponseCallAdapter

import java.util.concurrent.CompletableFuture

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
