/*
 * Holds phone-binding state for the current account as LiveData. On the "on_bind_phone_added" bus
 * event it records whether binding began on the personal homepage and emits a fresh unbound state.
 * A permission-guide listener feeds bindResult, and the mediator merges that with bindSuccess.
 * Registration in init is undone in onCleared.
 */
package app.feed

import Y.ACallableS0S1000000_1
import Y.ProfileObserver
import com.ss.android.ugc.aweme.compliance.api.model.GradientPunishWarning
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import androidx.lifecycle.MutableLiveData

class PhoneBindViewModel : ViewModelBase(), EventBusSubscriber {

    val punishWarning = MutableLiveData<GradientPunishWarning>()
    val phoneBindState = MutableLiveData<BindPhoneData>()
    val fromHomepage = MutableLiveData<Boolean>()
    val bindLoading = MutableLiveData<Boolean>()
    /**
     * Falls back to an empty string when the account service has no user id, so records are then
     * keyed by "".
     */
    @JvmField
    val uid: String = AccountManager.getAccountService().getUserId() ?: ""
    val mediator = MutableEventLiveData<DMPermissionGuide>()
    val bindSuccess = MutableLiveData<Boolean>()
    val bindResult = MutableLiveData<DMPermissionGuide>()

    val bindListener = PermissionGuideListener(this)

    init {
        EventBus.register("on_bind_phone_added", this)
        EventBusHolder.get().addListener(bindListener)
        mediator.addSource(bindSuccess, ProfileObserver(this, 46))
        mediator.addSource(bindResult, ProfileObserver(this, 47))
    }

    /**
     * This must remove exactly what init added, or the bus and holder keep a reference to a
     * cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.unregister("on_bind_phone_added", this)
        EventBusHolder.get().removeListener(bindListener)
    }

    override fun onEvent(z: Event) {
        if (z.name == "on_bind_phone_added") {
            val params = z.params
            // With no params enterFrom is null, so fromHomepage becomes false.
            val enterFrom = if (params != null) ParamUtils.getString(params, "enter_from", "") else null
            MainThreadUtils.setIfChanged(fromHomepage, enterFrom == "personal_homepage")
            MainThreadUtils.setIfChanged(phoneBindState, BindPhoneData(uid, false))
        }
    }

    /**
     * Reads the stored tip record for uid and saves it back with only showCount raised by one,
     * e.g. 2 becomes 3, keeping every other field.
     */
    fun incrementBindCount() {
        val tipRecord = BindPhoneTipCache.loadTipState(uid)
        BindPhoneTipCache.saveTipState(uid, ProfileTipRecord.create(tipRecord.showCount + 1, tipRecord.lastShowTime, tipRecord.historyNumLastShowTime, tipRecord.historyNumShowCount, tipRecord.historyTipLastShowTime))
    }

    companion object {
        @JvmStatic
        fun reportPhoneBind(param: String) {
            // The report runs as a task on the app-log executor rather than on the caller's
            // thread.
            TaskExecutor.execute(ACallableS0S1000000_1(param, 22), AppLogEventTracker.getExecutor(), null)
        }
    }
}
