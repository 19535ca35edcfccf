package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: each value set reaches each observer once, and an observer added
 * later does not get the values set before it.
 */
class LiveEvent<T> : MutableLiveData<T>() {
    private val wrappers = mutableSetOf<Once<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = Once(observer)
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val gone = wrappers.filter { it === observer || it.observer === observer }
        wrappers.removeAll(gone.toSet())
        gone.forEach { super.removeObserver(it) }
    }

    override fun setValue(value: T?) {
        wrappers.forEach { it.pending = true }
        super.setValue(value)
    }

    private class Once<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T?) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
