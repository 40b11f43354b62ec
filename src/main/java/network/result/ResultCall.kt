package network.result

import adapter.ResultCallback

import kc.O_2

import java.lang.reflect.Type

/**
 * A Retrofit [Xc.e_2] that delegates to the backing call and wraps
 * the [Xc.h_2] callback before enqueueing it.
 */
class ResultCall(
    val delegate: Xc.e_2,
    val bodyConverter: Xc.k_2,
    val successBodyType: Type
) : Xc.e_2 {
    /**
     * The delegate is cloned so the copy can run on its own; the converter and type are shared.
     */
    override fun clone(): Xc.e_2 {
        return ResultCall(delegate.clone(), bodyConverter, successBodyType)
    }

    override fun cancel() {
        synchronized(this) {
            delegate.cancel()
        }
    }

    /**
     * Unlike cancel, v and y, this call is not synchronized.
     */
    override fun i(): O_2 {
        return delegate.i()
    }

    override fun v(): Boolean {
        synchronized(this) {
            return delegate.v()
        }
    }

    /**
     * The callback is wrapped so results pass through ResultCallback first.
     */
    override fun y(callback: Xc.h_2) {
        synchronized(this) {
            delegate.y(ResultCallback(17, this, callback))
        }
    }
}
