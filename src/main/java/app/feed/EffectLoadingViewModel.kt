/*
 * Exposes loading state, per-item progress and indicator visibility for effect loading as
 * read-only LiveData backed by private mutable fields.
 */
package app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class EffectLoadingViewModel : ViewModelBase() {
    private val loadingLiveData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingLiveData

    private val progressData = MutableLiveData<List<kotlin.Triple<String, String, Float>>>()
    val progressLiveData: LiveData<List<kotlin.Triple<String, String, Float>>> = progressData

    private val visibleData = MutableLiveData<Boolean>()
    /** Whether the effect loading indicator may show. */
    val visible: LiveData<Boolean> = visibleData

    fun setVisible(visible: Boolean) {
        visibleData.postValue(visible)
    }

    var startTime: Long = -1
    @JvmField
    var loading = false

    fun setProgress(progressList: List<kotlin.Triple<String, String, Float>>) {

        // setValue delivers at once and must run on the main thread, unlike the other setters,
        // which use postValue.
        progressData.setValue(progressList)
    }

    fun setLoading(loading: Boolean) {
        // startTime changes only on a transition, so repeated setLoading(true) keeps the first
        // start time; -1 means not loading.
        if (loadingLiveData.value != loading) {
            startTime = if (loading) System.currentTimeMillis() else -1
        }
        loadingLiveData.postValue(loading)
    }
}
