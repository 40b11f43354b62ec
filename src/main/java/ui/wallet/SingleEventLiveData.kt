package ui.wallet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

/**
 *   ## SingleEventLiveData ##
 *   A LiveData type of which only one observer is notified of each set value.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Registration still happens; pending is shared, so only the first wrapper to run after a
        // set delivers the value.
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }
        val wrappedObserver = Observer { value: T ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
        super.observe(owner, wrappedObserver)
    }

    override fun setValue(value: T) {
        // Set before super.setValue, so the wrappers run by that call see it true.
        pending.set(true)
        super.setValue(value)
    }
}
