/*
 * Holds the show/hide state of the front-flash auto tip and related flash UI as LiveData, and uses
 * a persistent Keva repo to limit a tip to once per calendar day within three days of the first
 * check. Each public LiveData is a read-only view cast to a private MutableLiveData that the
 * setters post to. showTip, hideTip and reset do nothing unless
 * FrontFlashAutoConfig.isFrontFlashAutoMulti() returns true.
 */
package app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.keva.Keva
import java.util.Date
import java.util.concurrent.TimeUnit

class AutoTipViewModel : ViewModelBase() {
    /**
     * The repo is opened on the first read of keva, not when the view model is built.
     */
    private val kevaLazy = LazyFactory.create { Keva.getRepo("camera_settings_file") }

    val keva: Keva
        get() = kevaLazy.value

    val tipVisibleLiveData: LiveData<Boolean> = MutableLiveData()
    /**
     * Same object as tipVisibleLiveData; showTip and hideTip post through it, while tipVisible is
     * a separate stream driven by setFlashVisible.
     */
    private val flashData = tipVisibleLiveData as MutableLiveData

    val tipVisible: LiveData<Boolean> = MutableLiveData()
    private val flashVisibleData = tipVisible as MutableLiveData

    val dismissLiveData: LiveData<Boolean> = MutableLiveData()
    private val dismissData = dismissLiveData as MutableLiveData

    val pairLiveData: LiveData<Pair<Int, Int>> = MutableLiveData()
    private val pairData = pairLiveData as MutableLiveData

    var shouldShowTip = false
    /** Set once the auto-flash toast has been shown for this view model. */
    @JvmField
    var autoFlashToastShown = false
    /** Set once the flash panel's dismiss toast has been shown for this view model. */
    @JvmField
    var dismissToastShown = false
    var flagD = false
    var flagF = false

    fun setSizePair(width: Int, height: Int) {
        pairData.postValue(Pair(width, height))
    }

    fun setFlashVisible(flashVisible: Boolean) {
        // Compares with the last delivered value, not one still pending from postValue, so two
        // quick calls with the same value can both post.
        if (flashVisibleData.value == flashVisible) {
            return
        } else {
            flashVisibleData.postValue(flashVisible)
        }
    }

    /**
     * Returns true at most once per calendar day, and only within three days of the first call
     * that found keyFirstInstall unset; a true result stores now under keyLastShowedTip. Example:
     * first call on day 0 stores the install time and returns true, a second call that day returns
     * false, and any call over 72 hours later returns false.
     */
    fun shouldShowOncePerDay(keyFirstInstall: String, keyLastShowedTip: String): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        var firstInstallTimeMillis = keva.getLong(keyFirstInstall, -1L)
        // -1 marks an absent value for both keys, so the first call seeds the install time with
        // now.
        if (firstInstallTimeMillis == -1L) {
            keva.storeLong(keyFirstInstall, currentTimeMillis)
            firstInstallTimeMillis = currentTimeMillis
        }
        // Only strictly more than three days ends the window; exactly 72 hours still passes.
        if (System.currentTimeMillis() - firstInstallTimeMillis > TimeUnit.DAYS.toMillis(3L)) {
            return false
        }

        val keyLastShowedTipMillis = keva.getLong(keyLastShowedTip, -1L)
        if (keyLastShowedTipMillis != -1L) {
            if (DayAndDeviceUtils.isSameDay(Date(keyLastShowedTipMillis), Date(currentTimeMillis))) {
                return false
            }
        } else {
            keva.storeLong(keyLastShowedTip, currentTimeMillis)
        }
        keva.storeLong(keyLastShowedTip, currentTimeMillis)
        return true
    }

    fun showTip() {
        if (!FrontFlashAutoConfig.isFrontFlashAutoMulti()) {
            return
        }

        // Works as a toggle: a visible tip is hidden and the call ends there.
        if (tipVisibleLiveData.value == true) {
            hideTip()
            return
        }

        if (FrontFlashAutoConfig.isFrontFlashAutoMulti() && flashData.value != true) {
            flashData.postValue(true)
        }
    }

    fun hideTip() {
        if (!FrontFlashAutoConfig.isFrontFlashAutoMulti()) {
            return
        }
        // Only an explicit false skips; a never-set null value still posts false.
        if (flashData.value == false) {
            return
        }
        flashData.postValue(false)
    }

    /**
     * Puts the tip back to hidden; ShootWayFragment's delayed message -1000 calls it 3 s after the
     * tip was scheduled. Written with little to go on: it hides the tip, nothing more.
     */
    fun reset() {
        hideTip()
    }

    fun dismissTip() {
        if (FrontFlashAutoConfig.isFrontFlashAutoEnabled() || FrontFlashConfig.isFrontFlashEnabled()) {
            // Writes 0 when either flash config is on; the dismiss stream gets false in both
            // cases.
            keva.storeLong("key_showed_flash_tips", 0)
        }
        dismissData.postValue(false)
    }
}
