/*
 * Holds recording-page state as LiveData: the recording flag with its startTime, a trigger,
 * flagLb, two Unit event streams, the creative prop config and the tick clock. Most public streams
 * are read-only views cast to private mutable twins. triggerEvent and setFlagLB dispatch on the
 * main thread, while setRecording posts.
 */
package app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class RecordViewModel : ViewModelBase() {
    val recording: LiveData<Boolean> = MutableLiveData()
    private val recordingData = recording as MutableLiveData
    var startTime: Long = -1
    var flagBl = false

    val triggerLiveData: LiveData<Boolean> = MutableLiveData()
    private val triggerData = triggerLiveData as MutableLiveData

    val flagLbLiveData: LiveData<Boolean> = MutableLiveData()
    private val flagLbData = flagLbLiveData as MutableLiveData

    val eventOneLiveData: LiveData<Unit> = MutableLiveData()
    private val eventOneData = eventOneLiveData as MutableLiveData

    /**
     * Exposed as mutable; eventTwoData is this same object.
     */
    val eventTwoAlias: MutableLiveData<Unit> = MutableLiveData()
    private val eventTwoData = eventTwoAlias

    val creativePropLiveData: LiveData<CreativePropConfig> = MutableLiveData()
    private val creativePropData = creativePropLiveData as MutableLiveData<CreativePropConfig>

    /** The recording clock, observed by the record page. */
    val recordTick: MutableLiveData<Long> = MutableLiveData()

    fun triggerEvent() {
        triggerData.dispatchOnMainThread(true)
    }

    fun setRecording(recording: Boolean) {
        // startTime is set only when the flag changes, and is -1 while not recording.
        if (recordingData.value != recording) {
            startTime = if (recording) System.currentTimeMillis() else -1
        }
        recordingData.postValue(recording)
    }

    fun setFlagLB(flag: Boolean) {
        flagLbData.dispatchOnMainThread(flag)
    }
}
