package app.feed

import androidx.lifecycle.LiveData

class RecordViewModel : ViewModelBase() {
    val recording: LiveData<Boolean> = _0Bn()
    private val recordingData = recording as _0Bn
    var startTime: Long = -1
    var flagBl = false

    val triggerLiveData: LiveData<Boolean> = _0Bn()
    private val triggerData = triggerLiveData as _0Bn

    val flagLbLiveData: LiveData<Boolean> = _0Bn()
    private val flagLbData = flagLbLiveData as _0Bn

    val eventOneLiveData: LiveData<Unit> = _0Bn()
    private val eventOneData = eventOneLiveData as _0Bn

    /**
     * This is exposed with its writable type, and eventTwoData is the same object.
     */
    val eventTwoAlias: _0Bn<Unit> = _0Bn()
    private val eventTwoData = eventTwoAlias

    val creativePropLiveData: LiveData<CreativePropConfig> = _0Bn()
    private val creativePropData = creativePropLiveData as _0Bn<CreativePropConfig>

    fun triggerEvent() {
        // This always posts true, never false.
        triggerData.dispatchOnMainThread(true)
    }

    fun setRecording(recording: Boolean) {
        // startTime changes only when recording flips: now on start, -1 on stop.
        if (recordingData.value != recording) {
            startTime = if (recording) System.currentTimeMillis() else -1
        }
        recordingData.postValue(recording)
    }

    fun setFlagLB(flag: Boolean) {
        flagLbData.dispatchOnMainThread(flag)
    }
}
