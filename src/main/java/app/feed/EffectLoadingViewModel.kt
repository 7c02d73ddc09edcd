package app.feed

import androidx.lifecycle.LiveData

class EffectLoadingViewModel : ViewModelBase() {
    private val loadingLiveData = _0Bn<Boolean>()
    val isLoading: LiveData<Boolean> = loadingLiveData

    private val progressData = _0Bn<List<_5N7<String, String, Float>>>()
    val progressLiveData: LiveData<List<_5N7<String, String, Float>>> = progressData

    var startTime: Long = -1
    var loading = false

    fun setProgress(progressList: List<_5N7<String, String, Float>>) {

        progressData.setValue(progressList)
    }

    fun setLoading(loading: Boolean) {
        // startTime changes only on a real transition, so repeated true calls keep the first start
        // time and stop sets -1.
        if (loadingLiveData.value != loading) {
            startTime = if (loading) System.currentTimeMillis() else -1
        }
        loadingLiveData.postValue(loading)
    }
}
