/*
 * Holds the speed mode, starting at SpeedMode.NORMAL, and whether the speed control is visible.
 * speedVisible is read from the persistent record settings at construction, and setSpeedVisible
 * writes a change to the LiveData, the repo and that field.
 */
package app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class SpeedViewModel : ViewModelBase() {

    val speedVisibleLiveData: LiveData<Boolean> = MutableLiveData()
    private val speedVisibleData = speedVisibleLiveData as MutableLiveData<Boolean>

    val speedLiveData: LiveData<SpeedMode> = MutableLiveData()
    @JvmField
    val speedData = speedLiveData as MutableLiveData<SpeedMode>

    @JvmField
    var speedVisible = RecordSettings.repo
        .getBoolean("key_speed_visible", false)

    init {
        speedData.postValue(SpeedMode.NORMAL)
    }

    fun setSpeedVisible(visible: Boolean) {
        // The LiveData starts null, so the first call always posts and stores, even if it matches
        // the saved setting.
        if (speedVisibleData.value == visible) {
            return
        } else {
            speedVisibleData.postValue(visible)
            RecordSettings.repo.storeBoolean("key_speed_visible", visible)
            speedVisible = visible
        }
    }
}
