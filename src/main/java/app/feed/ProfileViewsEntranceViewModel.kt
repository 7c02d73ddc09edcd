/*
 * Decides whether the profile-views entrance is shown and publishes that decision as an
 * EntranceState in entranceLiveData. It listens for "profile_views_auth_changed" from init until
 * onCleared. A finished event republishes the last entrance info with the new auth flag, resets
 * part of the stored tip record for unauthed users, and starts a background task.
 */
package app.feed

import tasks.ProfileTaskCallable
import Y.ACallableS0S1100000_1
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.ViewerEntranceInfo
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class ProfileViewsEntranceViewModel : ViewModelBase(), EventBusSubscriber {
    public var isLoading: Boolean = false
    public var isFirstLoad: Boolean = false
    public val authChangedLiveData: LiveValue<Boolean> = LiveValue<Boolean>()
    /**
     * Read once at construction, and an empty string when no user id is available.
     */
    public final val currentUserId: String =
        AccountManager.getAccountService().getCurUserId() ?: ""
    public val entranceLiveData: LiveValue<EntranceState> = LiveValue<EntranceState>()

    init {
        EventBus.register("profile_views_auth_changed", this)
    }

    private fun publishEntrance(
        userId: String,
        entranceInfo: ViewerEntranceInfo,
        tipState: ProfileTipRecord?,
        isAuthed: Boolean
    ) {
        // With no record passed in, the cached one is loaded. Days are compared as yyyyMMdd
        // strings, with StartTime.timestamp added to the current time. For example, an unauthed
        // record with count 2 last shown on another day passes, while count 3 does not.
        val tipRecord = tipState ?: BindPhoneTipCache.loadTipState(userId)
        val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd")
        val lastDate = dateFormat.format(Date(tipRecord.historyNumLastShowTime))
        val todayDate = dateFormat.format(Date(StartTime.timestamp + System.currentTimeMillis()))
        
        // Unauthed users see the entrance at most once a day and fewer than three times in total
        val canShow = entranceInfo.canShowEntrance &&
            (isAuthed || (lastDate != todayDate && tipRecord.historyNumShowCount < 3))
            
        MainThreadUtils.setIfChanged(entranceLiveData, EntranceState(entranceInfo, isAuthed, canShow))
        
        // Fires only when the caller passes a record whose historyTipLastShowTime is still 0.
        if (tipState != null && entranceInfo.canShowEntrance && tipState.historyTipLastShowTime == 0L) {
            MainThreadUtils.setOnMainThread(authChangedLiveData, true)
        }
    }

    public override fun onEvent(event: Event) {
        if (event.name == "profile_views_auth_changed") {
            // Events without params, or with loading true, are ignored. Nothing is republished
            // before entranceLiveData has a value.
            val payload = event.params ?: return
            val isLoadingStart = ParamUtils.getBoolean(payload, "loading", false)
            val isAuthedInt = ParamUtils.getInt(payload, "isAuthed", 0)
            if (!isLoadingStart) {
                entranceLiveData.getValue()?.info?.let {
                    publishEntrance(currentUserId, it, null, isAuthedInt == 1)
                }
                if (isAuthedInt != 1) {
                    // Keeps showCount, lastShowTime and historyTipLastShowTime from the stored
                    // record and writes 0L and 0 into the two fields between them.
                    val oldRecord = BindPhoneTipCache.loadTipState(currentUserId)
                    BindPhoneTipCache.saveTipState(
                        currentUserId,
                        ProfileTipRecord.create(
                            oldRecord.showCount,
                            oldRecord.lastShowTime,
                            0L,
                            0,
                            oldRecord.historyTipLastShowTime
                        )
                    )
                }
                TaskExecutor.execute(
                    ProfileTaskCallable(isAuthedInt, 7),
                    ThreadPools.getExecutor(),
                    null
                )
            }
        }
    }

    protected override fun onCleared() {
        super.onCleared()
        EventBus.unregister("profile_views_auth_changed", this)
    }

    public companion object {
        public fun updateEntranceAsync(tipKey: String, state: EntranceState) {
            TaskExecutor.execute(
                ACallableS0S1100000_1(state, tipKey, 42),
                AppLogEventTracker.getExecutor(),
                null
            )
        }
    }
}
