/*
 * Shows a local notification when a zero-rating polling response comes back active, but only after
 * a chain of gates. The gates are: system notifications on, the other_channel sub-switch on, the
 * user's app setting not "0", no earlier show on the same day, and no blocking settings object
 * from ManagerProxy. A failing gate reports BLOCKED with its reason through ZeroRatingTracker and
 * stops. A pass stores the show time, posts the notification, reports SHOW and submits a show
 * claim task. The last show time is cached in EntranceStore and persisted under
 * key_last_local_push_show_date.
 */
package app.feed

import android.net.Uri
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.profile.service.ProfileServiceImpl
import com.ss.android.ugc.aweme.push.interaction.PushService
import com.ss.android.ugc.aweme.push.manager.MessageShowHandler
import com.ss.android.ugc.aweme.zero.rating.job.ZeroRatingJobService
import com.zhiliaoapp.musically.tg.R

class LocalPushSender(private val jobService: ZeroRatingJobService) : CallbackSink {
    /**
     * A call without a result does nothing.
     */
    override fun dispatch(trigger: FetchTrigger) {
    }

    override fun dispatchWith(result: Any?, trigger: FetchTrigger) {
        // Anything other than an active ZeroRatingPollingResponse is ignored without any report.
        if (result is ZeroRatingPollingResponse) {
            if (result.active) {
                val appContext = jobService.applicationContext
                // SENT is reported before any gate, so each active response logs SENT followed by
                // one BLOCKED or SHOW report.
                ZeroRatingTracker.reportLocalPush(
                    ReportStatus.SENT,
                    null,
                    AppEventLogger.getExecutor(),
                    TrackEventHandler.eventLogger
                )
                if (!PushSettingsNavigator.isPushEnabled(appContext)) {
                    ZeroRatingTracker.reportLocalPush(
                        ReportStatus.BLOCKED,
                        LocalPushBlockReason.BLOCK_BY_SYSTEM_SETTING_OVERALL,
                        AppEventLogger.getExecutor(),
                        TrackEventHandler.eventLogger
                    )
                    return
                } else {
                    // The sub-switch counts as on only when the system status map gives
                    // other_channel as 1; a missing value or any other number blocks.
                    val notifyStatus =
                        PushService.createIPushApibyMonsterPlugin(false)
                            .getSystemPushStatus(appContext)["other_channel"] as Int?
                    if (notifyStatus == null || notifyStatus != 1) {
                        ZeroRatingTracker.reportLocalPush(
                            ReportStatus.BLOCKED,
                            LocalPushBlockReason.BLOCK_BY_SYSTEM_SETTING_SUB,
                            AppEventLogger.getExecutor(),
                            TrackEventHandler.eventLogger
                        )
                        return
                    } else {
                        val pushSettings: Map<String, Any?>? =
                            ProfileServiceImpl.getInstance().getUserExtras("other_channel")
                        // A null settings map skips this gate; a failure while reading the value
                        // is logged and treated as not blocked.
                        if (pushSettings != null) {
                            val blockedByApp = try {
                                // Blocked when the value is the string "0", or a JsonPrimitive whose asString
                                // returns "0".
                                pushSettings["other_channel"].let { v ->
                                    v == "0" || (v is JsonPrimitive && v.asString == "0")
                                }
                            } catch (th: Throwable) {
                                ErrorLogger.log(th)
                                false
                            }
                            if (blockedByApp) {
                                ZeroRatingTracker.reportLocalPush(
                                    ReportStatus.BLOCKED,
                                    LocalPushBlockReason.BLOCK_BY_APP_SETTING,
                                    AppEventLogger.getExecutor(),
                                    TrackEventHandler.eventLogger
                                )
                                return
                            }
                        }
                        // The reference time is the current tracker's timestamp when a tracker
                        // exists, otherwise the wall clock.
                        val activeDialog = ManagerProxy.currentTracker()
                        var nowMs =
                            activeDialog?.getTimestamp() ?: System.currentTimeMillis()
                        val entranceManager = EntranceStore.INSTANCE
                        // The last show time is read from storage only while the cache is null,
                        // defaulting to 0 when nothing is stored; later calls use the cached
                        // value.
                        if (entranceManager.lastSyncTime == null) {
                            entranceManager.lastSyncTime = entranceManager.getKevaSecondaryStore().getLong(
                                "key_last_local_push_show_date",
                                0L
                            )
                        }
                        // A show is allowed only when SameLocalDayChecker finds a different day.
                        // For example, a last show at 09:00 blocks another at 21:00 that day,
                        // while 00:05 the next day passes.
                        if (!SameLocalDayChecker.isSameDay(
                                nowMs,
                                entranceManager.lastSyncTime ?: 0L
                            )
                        ) {
                            val activeDialog2 = ManagerProxy.currentSettings()
                            // A null settings object lets the push through; only a non-null one
                            // whose isOnline is false blocks it.
                            if (activeDialog2 != null && !activeDialog2.isOnline()) {
                                ZeroRatingTracker.reportLocalPush(
                                    ReportStatus.BLOCKED,
                                    LocalPushBlockReason.BLOCK_BY_FOREGROUND,
                                    AppEventLogger.getExecutor(),
                                    TrackEventHandler.eventLogger
                                )
                                return
                            } else {
                                // The saved time is the wall clock plus TimeOffset.timestamp, not
                                // the tracker time used for the day check. It is written to the
                                // cache and to storage before the notification is built, so a
                                // failure further down still counts as that day's show.
                                nowMs = System.currentTimeMillis() + TimeOffset.timestamp
                                EntranceStore.INSTANCE.lastSyncTime = nowMs
                                EntranceStore.INSTANCE.getKevaSecondaryStore().storeLong(
                                    "key_last_local_push_show_date",
                                    nowMs
                                )
                                val pushInfo = PushInfo()
                                pushInfo.title = appContext.getString(R.string.eeh)
                                pushInfo.text = appContext.getString(R.string.eei)
                                // The notification opens a zero_rating deep link whose type query
                                // parameter is the LOCAL_ACTIVE_PUSH code.
                                pushInfo.openUrl =
                                    Uri.parse("sslocal://zero_rating").buildUpon()
                                        .appendQueryParameter(
                                            "type",
                                            PushType.LOCAL_ACTIVE_PUSH.code.toString()
                                        ).build().toString()
                                pushInfo.extra = PushExtra()
                                NotificationSender(appContext).show(
                                    0,
                                    PushSettingsNavigator.buildNotification(
                                        appContext, pushInfo, null, null, MessageShowHandler.genIntent(
                                            appContext, 0,
                                            pushInfo
                                        )
                                    )
                                )
                                ZeroRatingTracker.reportLocalPush(
                                    ReportStatus.SHOW,
                                    null,
                                    AppEventLogger.getExecutor(),
                                    TrackEventHandler.eventLogger
                                )
                                // The claim task carries the token SimOperatorProvider returns for
                                // the application.
                                DataFreeReporter.submitClaimTaskAsync(
                                    SimOperatorProvider.getToken(PlayerKitAppContext.application),
                                    ClientActionType.ACTION_TYPE_SHOW,
                                    AppEventLogger.getExecutor(),
                                    TrackEventHandler.eventLogger
                                )
                            }
                        } else {
                            // The last show fell on the same day, so the daily frequency gate
                            // blocks.
                            ZeroRatingTracker.reportLocalPush(
                                ReportStatus.BLOCKED,
                                LocalPushBlockReason.BLOCK_BY_DAILY_FREQUENCY,
                                AppEventLogger.getExecutor(),
                                TrackEventHandler.eventLogger
                            )
                            return
                        }
                    }
                }
            }
        }
    }
}
