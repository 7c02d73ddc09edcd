/*
 * Holds a state model in LiveData and lets owners observe single properties of it. setState
 * applies a reducer to the latest state under a lock, and setProperty's observers start with
 * mState's selected value cached, so an equal first emission is not dispatched unless forced.
 */
package app.feed

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import kotlin.reflect.KProperty1

class StateContainer<S: StateModel>(initialState: S) {
    val store = MutableLiveData<S>()

    var mState: S = initialState

    private var latest: S = initialState

    init {
        store.value = initialState
    }

    fun <A> setProperty(
        owner: LifecycleOwner,
        selector: KProperty1<S, A>,
        options: BindingOptions,
        function: (A) -> Unit
    ) {
        val mapped: LiveData<A> = Transformations.map(store, StateMapper(selector))

        val valueAccepted = selector.get(mState)
        val statusObserver = StateObserver(valueAccepted, function, options)
        mapped.observe(owner, statusObserver)
    }

    fun setState(function: S.() -> S) {
        synchronized(this) {
            // Reducers chain on latest rather than the LiveData value, since postValue delivers
            // only the last posted value.
            latest = function.invoke(latest)
            if (Looper.getMainLooper() == Looper.myLooper()) {
                store.setValue(latest)
            } else {
                store.postValue(latest)
            }
        }
    }
}
