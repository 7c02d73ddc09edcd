/*
 * Manages zero-rating entrances by delegating to shared singletons. EntranceStore holds the
 * per-type entrance map, the cached stable entrances, the free-mode flags and two key-value
 * stores. ZeroRatingManagerAccessor and ManagerAccess hold the pending entrances, tasks and msisdn
 * state. setEntrances splits incoming entrances into stable ones, which are tracked and persisted
 * as JSON, and unstable ones, which are tagged and dispatched. init resets the run state, then
 * either connects directly, finishes early, or fetches the msisdn with retries and resumes through
 * a callback.
 */
package app.feed


import android.content.Context
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

class ZeroRatingManagerImpl(
    @JvmField val contextRef: WeakReference<Context>,
    private val kevaStore: DataFreeService,
    private val jobSet: DataFreeHost,
) : ZeroRatingEntranceManager {

    override fun getKevaStore(): DataFreeService = kevaStore
    override fun getJobSet(): DataFreeHost = jobSet

    /**
     * Resolved on first use, so constructing the manager does not touch EntranceStore.
     */
    private val store by lazy { EntranceStore.INSTANCE }
    override fun getEntrancesByType(type: EntranceType): List<EntranceInfo>? {
        // Null when the type has no entry in the map.
        return store.getEntranceMap()[type]
    }

    override fun removeEntrancesByType(type: EntranceType) {
        store.getEntranceMap().remove(type)
    }

    override fun getEntrancesByIds(ids: List<EntranceId>): List<EntranceInfo>? {
        val result = mutableListOf<EntranceInfo>()
        store.getEntranceMap().values.forEach {
            for (e in it) {
                // Matches an entrance when its entranceId equals the code of any requested id,
                // scanning the lists of all types.
                if (ids.map { it.code }.contains(e.entranceId)) {
                    result.add(e)
                }
            }
        }
        // Returns null instead of an empty list when nothing matches.
        return result.ifEmpty { null }
    }

    override fun setEntrances(entrances: List<EntranceInfo>?) {
        val store = store
        // A null list skips all processing, but the signal tower is still refreshed at the end.
        if (entrances != null) {
            val stableActivities =
                entrances.filter { it.entranceType in EntranceTypeGroups.stableEntranceTypes() }
            stableActivities.forEach {
                ZeroRatingTracker.sendEvent(
                    "zero_rating_stable_entrance",
                    mapOf(
                        "entrance_id" to it.entranceId.toString(),
                        "entrance_type" to it.entranceType.toString(),
                        "entrance_name" to (it.entranceName ?: "")
                    )
                )
            }
            val stableEntrances = ZeroRatingGson.toJson(stableActivities)
            // Only replace the cached list when the stored JSON differs from the new one
            if (store.getKevaStore().getString("key_stable_entrance_info_list", null) != stableEntrances) {
                store.entranceCache = stableActivities
            }
            // The JSON is written back on every call, even when unchanged, and the update is
            // reported whenever current settings exist.
            store.getKevaStore().storeString("key_stable_entrance_info_list", stableEntrances)
            ManagerProxy.currentSettings()?.reportEvent(
                "zero_rating_stable_entrance_update",
                mapOf("tt_connect_entrance" to (stableEntrances ?: "[]"))
            )

            // Entrances in neither group are ignored. Unstable ones are marked as coming from a
            // request before they are reported as produced and then dispatched one by one.
            val unStableActivities =
                entrances.filter { it.entranceType in EntranceTypeGroups.unstableEntranceTypes() }
            unStableActivities.forEach {
                it.source = EntranceTransportType.REQUEST
            }
            ZeroRatingTracker.reportUnstableEntrances(unStableActivities, QueueStep.PRODUCE)
            unStableActivities.forEach {
                ZeroRatingEntranceDispatcher.dispatch(it)
            }
        }
        store.showProfileSignalTower()
    }

    override fun setEnabled(enabled: Boolean) {
        store.setFreeMode(enabled)
    }

    override fun clearEntrancesByType(type: EntranceType) {
        val manager = ZeroRatingManagerAccessor.manager
        // Removes pending entrances whose numeric type equals type.code. An exception during
        // iteration stops the scan and does not propagate.
        runCatching {
            val iterator = manager.pendingEntrances.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().entranceType == type.code) {
                    iterator.remove()
                }
            }
        }.onFailure {
            it.message
        }
    }

    override fun addEntrance(entrance: EntranceInfo) {
        val store = store
        val code = entrance.entranceType
        // Finds the enum constant whose code equals the entrance type, so an unknown code adds
        // nothing. An existing list is appended to; otherwise a new one-element list is stored.
        for (type in EntranceType.values()) {
            if (type.code == code) {
                val list = store.getEntranceMap()[type]
                if (list != null) {
                    list.add(entrance)
                    return
                }
                runCatching {
                    store.getEntranceMap().put(type, mutableListOf(entrance))
                }.getOrThrow()
                return
            }
        }
    }

    override fun removeEntrancesByIds(ids: List<EntranceId>) {
        store.getEntranceMap().values.forEach {
            it.removeAll {
                // Converts each stored numeric id with EntranceId.fromCode before comparing, and
                // removes matches from every type's list.
                ids.contains(EntranceId.fromCode(it.entranceId))
            }
        }
    }

    override fun isFreeModeEnabled(): Boolean {
        val store = store
        // The persisted flag is read once and cached in the store. Later calls return the cached
        // value until setShowing replaces it.
        if (store.hasShownStatus == null) {
            store.hasShownStatus = store.getKevaSecondaryStore().getBoolean("key_has_shown_free_data_status", false)
        }
        return store.hasShownStatus ?: false
    }

    override fun reset() {
        val config = kevaStore
        // Outside debug mode, refreshes the config and then fetches it with a new callback; in
        // debug mode it does nothing.
        if (!config.isDebug) {
            config.refresh()
            config.fetchConfig(FetchConfigCallback())
        }
    }

    override fun release() {
        store.showProfileSignalTower()
    }

    override fun setShowing(showing: Boolean) {
        val store = store
        store.hasShownStatus = showing
        // Memory and storage are updated together, so the lazy read in isFreeModeEnabled sees the
        // same value on a later start.
        store.getKevaSecondaryStore().storeBoolean("key_has_shown_free_data_status", showing)
    }

    override fun setActivities(activities: List<EntranceInfo>) {
        ZeroRatingManagerAccessor.manager.enqueueEntrances(activities)
    }

    override fun setCarrierStore(enabled: Boolean) {
        ZeroRatingManagerAccessor.manager.setEnabled(enabled)
    }

    override fun removeEntrance(entrance: EntranceInfo) {
        val manager = ZeroRatingManagerAccessor.manager
        // Runs the removal as a task on the settings executor; with no current settings, null is
        // passed as the executor.
        TaskExecutor.execute(
            Callable { manager.removeEntrance(entrance) },
            ManagerProxy.currentSettings()?.executor,
            null
        )
    }

    override fun init(context: Context, trigger: FetchTrigger) {
        // 重置 connect 内部的状态
        val manager = ManagerAccess.getManager()
        ManagerProxy.INSTANCE.setEnabled(false)

        // Cancels every token from the previous run, then installs fresh tokens for FETCH_MSISDN
        // and CONNECT_COMMON under the new trigger.
        manager.tasks?.second?.forEach {
            it.value.cancel()
        }
        manager.tasks = Pair(trigger, ConcurrentHashMap<TimingStage, CancellationToken>().apply {
            this[TimingStage.FETCH_MSISDN] = CancellationToken()
            this[TimingStage.CONNECT_COMMON] = CancellationToken()
        })

        ZeroRatingTracker.reportTryUpdateConfigStart(TimingStage.TOTAL, trigger)
        manager.state = ZeroRatingSdkState.STARTED
        manager.encryptedMsisdn = null
        // Clears all stored entrances and the encrypted msisdn, and re-reads mccMnc from the SIM
        // operator.
        EntranceStore.INSTANCE.getEntranceMap().clear()
        manager.mccMnc = DataFreeManager.getSimOperator(context)
        val mockConnection = manager.msisdn
        // Takes the direct branch when the SDK is disabled, unless the msisdn is among the tracker
        // tags and the app is not known to be in the foreground. Example: SDK disabled, msisdn
        // tagged, isForeground null, so the msisdn fetch below runs.
        if (!DataFreeManager.isSdkEnabled() &&
            !(ManagerProxy.currentTracker()?.tags?.contains(mockConnection) == true &&
                    ManagerProxy.currentSettings()?.isForeground != true)
        ) {
            val currentMsisdn = manager.msisdn
            // The run ends as CANCELLED with state FINISHED when the SDK is disabled, no entrance
            // list is cached, and the tags are empty or lack the msisdn. Otherwise it connects
            // with the current msisdn.
            if (!DataFreeManager.isSdkEnabled() &&
                (((EntranceStore.INSTANCE.entranceList ?: emptyList()).isEmpty())
                        && ((ManagerProxy.currentTracker()?.tags ?: emptyList())
                    .let { tags -> tags.isEmpty() || currentMsisdn !in tags }))
            ) {
                manager.state = ZeroRatingSdkState.FINISHED
                ZeroRatingTracker.reportTryUpdateConfigEnd(
                    TimingStage.TOTAL,
                    CallResult.CANCELLED,
                    trigger
                )
                return
            }
            SingletonAccess.getHolder()
            ZeroRatingConnectHelper.connect(null, manager.msisdn, manager.getTimingStore(), trigger)
            return
        }

        ZeroRatingTracker.reportTryUpdateConfigStart(TimingStage.FETCH_MSISDN, trigger)
        ZeroRatingActionsAccessor.getInstance()
        val msisdn = manager.msisdn
        // The lazy helper must yield a FetchMsisdnCallback, or this cast throws
        // ClassCastException.
        val callback = manager.lazyHelper.value as FetchMsisdnCallback
        // Finishes any running FETCH_MSISDN task before starting a new one, then takes its handle
        // as the response shared by the fetch and the retry loop.
        ManagerAccess.getManager().finishTask(TimingStage.FETCH_MSISDN)
        ManagerAccess.getManager().startTask(TimingStage.FETCH_MSISDN)
        val response = ManagerAccess.getManager().getTask(TimingStage.FETCH_MSISDN)
        var lastErrorCode = 0L
        // Never fewer than 3 attempts: a configured 5 is used as is, while 1 becomes 3.
        val retryCount =
            if (ManagerProxy.getService().fetchRetryTimes >= 3) {
                ManagerProxy.getService().fetchRetryTimes
            } else {
                3
            }
        // Each error code seen overwrites lastErrorCode, so the failure report carries the most
        // recent one; the outcome then resumes through the callback.
        RetryExecutor.retryWithDefaults(
            retryCount,
            { ZeroRatingActionsAccessor.instance.fetchOctopusMsisdn(response, msisdn) },
            response,
            { errorCode: Long ->
                lastErrorCode = errorCode
            }, { error: Throwable ->
                ZeroRatingTracker.reportFetchMsisdnError(error, lastErrorCode, trigger)
            })
            .continueWith(ResumeContinuation(callback, trigger, 9))
    }

    override fun isEnabled(): Boolean {
        return store.freeModeEnabled
    }

    override fun getUserId(): String? =
        ManagerAccess.getManager().msisdn
    override fun getDeviceId(): String? =
        ManagerAccess.getManager().encryptedMsisdn
    /**
     * The key carries the encrypted msisdn as a suffix, so each number keeps its own value.
     * Without one, the bare key is used, and a missing value reads as 0.
     */
    override fun getSyncInterval(): Long =
        store.getKevaSecondaryStore().getLong("key_used_free_data${ManagerAccess.getManager().encryptedMsisdn ?: ""}",
            0)

    override fun isSignalTowerShown(source: EntranceSource): Boolean {
        // True only when the source has a registered entry whose view is set to SHOW; a missing
        // entry or view counts as not shown.
        val entry = EntranceManager.getViews()[source]
        if (entry != null) {
            val state = entry.view
            if (state != null && state.visibility == EntranceVisibility.SHOW) {
                return true
            }
        }
        return false
    }

    override fun setSyncInterval(interval: Long) {
        // Writes under the same per-msisdn key that getSyncInterval reads.
        store.getKevaSecondaryStore().storeLong(
            "key_used_free_data${ManagerAccess.getManager().encryptedMsisdn ?: ""}",
            interval
        )
    }

    override fun setFreeModeEnabled(mockData: Boolean) {
        // Always turns free mode off, clears the secondary store, all entrances and the pending
        // entrances, and hides the feed signal tower. The primary store survives only when
        // mockData is true.
        val store = store
        store.setFreeMode(false)
        store.getKevaSecondaryStore().clear()
        store.getEntranceMap().clear()
        ZeroRatingManagerAccessor.manager.clear()
        EntranceManager.showOrHide(
            EntranceSource.FEED_SIGNAL_TOWER,
            EntranceVisibility.HIDE,
            ZeroRatingSignalTowerNoOpClickListener.instance
        )
        if (!mockData) {
            store.getKevaStore().clear()
        }
    }
}
