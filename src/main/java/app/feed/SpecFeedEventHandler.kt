package app.feed

import android.text.TextUtils
import callables.OwnerCallable
import tasks.TaskCallable
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.profile.UserProfileActivity
import com.ss.android.ugc.aweme.profile.qrcode.scan.NearbyTransferQRcodeScanActivity

// Event listener whose behaviour is selected by [kind]; [owner] is the object the selected
// handler works on.
class SpecFeedEventHandler(owner: Any?, kind: Int) : EventBusSubscriber {
    var owner: Any? = owner
    val kind: Int = kind

    /**
     * Each handler casts owner to its own type, so owner must match the kind or a
     * ClassCastException is thrown; only kind 2 catches it. Kinds outside 0 to 14 ignore the
     * event.
     */
    override fun onEvent(event: Event) {
        when (kind) {
            0 -> backToFeed(this, event)
            1 -> showCameraPromotion(this, event)
            2 -> finishQrScanOnAppeared(this, event)
            3 -> handleRelationSync(this, event)
            4 -> handleMusicAction(this, event)
            5 -> handleBannerClickResult(this, event)
            6 -> reportInAppPushShow(this, event)
            7 -> clearTouchPoints(this, event)
            8 -> reloadTouchPointState(this, event)
            9 -> reportLynxDialogShow(this, event)
            10 -> reportBizUpdateFail(this, event)
            11 -> collectReadableFields(this, event)
            12 -> reportBizUpdateStart(this, event)
            13 -> reportBizUpdateSuccess(this, event)
            14 -> reportNoNeedBizUpdate(this, event)
        }
    }

    /** Handles "back_to_feed" events: closes the user-profile host or refreshes the feed list. */
    fun backToFeed(handler: SpecFeedEventHandler, event: Event) {
        if (TextUtils.equals(event.name, "back_to_feed")) {
            // The owner must be a ProfilePagePresenter. A profile activity host is closed; any
            // other host only refreshes its feed list, if it has one.
            val host = (handler.owner as ProfilePagePresenter).fragment.getActivity()
            if (host is UserProfileActivity) {
                host.finish()
            } else {
                (handler.owner as ProfilePagePresenter).fragment.getFeedListView()?.refresh()
            }
        }
    }

    // Enables the follow-state updater and dispatches any pending aweme, then posts
    // "show_camera_promotion_ui" when the home sheet is shown.
    fun showCameraPromotion(handler: SpecFeedEventHandler, event: Event) {
        val updater = (handler.owner as ProfilePagePresenter).followStateUpdater
        // The pending aweme is dispatched only on the first enable and cleared afterwards, so it
        // is never sent twice.
        if (!updater.enabled) {
            updater.enabled = true
            val pendingAweme = updater.pendingAweme
            if (pendingAweme != null) {
                updater.dispatchFollowUpdate(pendingAweme)
                updater.pendingAweme = null
            }
        }
        // This check runs on every event, whether or not the updater was already enabled.
        if (HomePageServiceImpl.getHomePageService(false).isHomeSheetShown()) {
            EventBus.post(EventFactory.newEvent("show_camera_promotion_ui", LinkedHashMap<String, Any>()))
        }
    }

    // Finishes the scan activity once the event reports the status "appeared".
    fun finishQrScanOnAppeared(handler: SpecFeedEventHandler, event: Event) {
        // Any Throwable, including a failed owner cast, is reported instead of propagated.
        try {
            val params = event.params
            if (params?.getString("status") == "appeared") {
                (handler.owner as NearbyTransferQRcodeScanActivity).finish()
            }
        } catch (e: Throwable) {
            KotlinResultErrorReporter.report(e)
        }
    }

    // Tracks address-book / facebook sync status events and updates the RecommendViewModel
    // when the matching ContactsCardItem item must be hidden.
    fun handleRelationSync(handler: SpecFeedEventHandler, event: Event) {
        if (event.name == "relation_action_status_update") {
            val params = event.params ?: return
            // A missing syncStatus defaults to 0, so only an explicit 1 proceeds.
            if (ParamUtils.getInt(params, "syncStatus", 0) != 1) {
                return
            }
            val source: ContactSource
            when (ParamUtils.getString(params, "platform", "")) {
                "contact" -> source = ContactSource.CONTACT
                "facebook" -> source = ContactSource.FACEBOOK
                else -> return
            }
            val viewModel = handler.owner as RecommendViewModel
            val frequencyData = viewModel.mStateLiveData.getValue() ?: return
            val items = frequencyData.items ?: return
            // Only the first ContactsCardItem of that source is looked up. Removal then goes by label,
            // so every item with the same label is dropped. For example, [A(label x), B(label y),
            // C(label x)] becomes [B].
            val toBeRemoved = items.firstOrNull { userProfile -> userProfile is ContactsCardItem && userProfile.source === source } ?: return
            val list = items.filter { userProfile -> userProfile.getLabel() != toBeRemoved.getLabel() }
            val authCardFrequency = viewModel.mCardItems.firstOrNull { item -> item.source.name == source.name }
            // Both flags are set on the card, whichever source matched.
            authCardFrequency?.contactFlag = true
            authCardFrequency?.facebookFlag = true
            // Title, count and reason are copied unchanged; only the item list is replaced.
            MainThreadUtils.setOnMainThread(viewModel.mStateLiveData, RecData(frequencyData.title, frequencyData.count, list, frequencyData.reason))
        }
    }

    // Syncs the collect status of a music id back into the MusicCollectViewModel.
    fun handleMusicAction(handler: SpecFeedEventHandler, event: Event) {
        val params = event.params ?: return
        if (ParamUtils.getString(params, "type", "") != "music") {
            return
        }
        // A missing music_id or action reaches updateCollectStatus as "" or 0.
        val string = ParamUtils.getString(params, "music_id", "")
        val action = ParamUtils.getInt(params, "action", 0)
        (handler.owner as MusicCollectViewModel).updateCollectStatus(string, action)
    }

    // Handles "spec_feed_banner_click_result": tears down the banner's lynx container, stores
    // the result, schedules the follow-up task and unregisters this listener.
    fun handleBannerClickResult(handler: SpecFeedEventHandler, event: Event) {
        val params = event.params
        // Missing params give result 0.
        val result = if (params != null) params.getInt("result") else 0
        // Teardown errors are swallowed so the mode update, rebinding and unregistering below
        // always run.
        try {
            val containerId = event.params?.getString("container_id") ?: ""
            val itemCache = (handler.owner as InfoCardView).itemCache
            // The item is removed from the cache before it is released, so the cache never hands
            // out a released item.
            val lynxItem = itemCache.remove(containerId)
            if (lynxItem != null) {
                lynxItem.release()
                lynxItem.recycle()
            }
            HomePageServiceImpl.getHomePageService(false).registerPanelListener(containerId, HalfDialogLevel.DESTROY)
            HomePageServiceImpl.getHomePageService(false).notifyPanelChanged(HalfScreenPanelType.SPEC_BANNER_PANEL, lynxItem)
        } catch (e: Exception) {
            // Teardown failures are ignored
        }
        (handler.owner as InfoCardView).mode = result
        (handler.owner as InfoCardView).setLoading(false)
        (handler.owner as InfoCardView).bindData(false)
        val binder = handler.owner as InfoCardView
        TaskExecutor.execute(TaskCallable(binder, result, 4), ThreadPools.getExecutor(), null)
        // Unregistering makes this a one-shot listener: later banner results no longer reach this
        // owner.
        EventBus.unregister("spec_feed_banner_click_result", handler)
    }

    // Posts the "tp.inapppushshow" event while the push window is showing.
    fun reportInAppPushShow(handler: SpecFeedEventHandler, event: Event) {
        // Nothing is posted while the window is hidden.
        if ((handler.owner as InAppPushPopupWindow).isShowing) {
            val window = handler.owner as InAppPushPopupWindow
            val params = LinkedHashMap<String, Any?>()
            params["view_container_id"] = window.contentLayout.getContainerId()
            params["uri"] = window.pushData.inAppPushId
            EventBus.post(EventFactory.newEvent("tp.inapppushshow", params))
        }
    }

    // Clears the stored touch-point state for each type listed in a "clear_touch_point" event.
    fun clearTouchPoints(handler: SpecFeedEventHandler, event: Event) {
        if (event.name == "clear_touch_point") {
            val eventParams = event.params ?: return
            val types = ParamUtils.getArray(eventParams, "type") ?: return
            // Types are handled in array order. Unknown values are ignored, and a repeated value
            // repeats its reset.
            for (typeIndex in 0 until types.size()) {
                when (types.getInt(typeIndex)) {
                    1 -> {
                        (handler.owner as TouchPointManager).result = null
                        PendantManagerHolder.getPendantManager().release()
                    }
                    2 -> {
                        (handler.owner as TouchPointManager).panelTouchPoint = null
                        BubbleStateManager.reset()
                    }
                    3 -> {
                        (handler.owner as TouchPointManager).pushItems = null
                        BubbleManager.defaultInstance.clearBubbleLists()
                    }
                    4 -> {
                        (handler.owner as TouchPointManager).profileTouchPoint = null
                        (handler.owner as TouchPointManager).trackProfileIcon()
                        val pendantViewHelper = PendantViewHelper.instance
                        TaskExecutor.execute(OwnerCallable(pendantViewHelper, 190), TaskExecutor.defaultExecutor, null)
                    }
                    5 -> {
                        (handler.owner as TouchPointManager).referralBanner = null
                        SpecFeedBannerManager.instance.reset()
                    }
                }
            }
        }
    }

    // Re-evaluates the touch-point state of the owner.
    fun reloadTouchPointState(handler: SpecFeedEventHandler, event: Event) {
        (handler.owner as TouchPointManager).trackProfileIcon()
    }

    // Posts the "tp.lynxdialogshow" event while the dialog popup is showing.
    fun reportLynxDialogShow(handler: SpecFeedEventHandler, event: Event) {
        // Nothing is posted while the popup is hidden.
        if ((handler.owner as LynxDialogPopup).isShowing) {
            val popup = handler.owner as LynxDialogPopup
            val params = LinkedHashMap<String, Any?>()
            params["view_container_id"] = popup.content.getContainerId()
            params["uri"] = popup.info.uri
            EventBus.post(EventFactory.newEvent("tp.lynxdialogshow", params))
        }
    }

    /**
     * This and the three report functions below differ only in the LynxPageAction step. Each attaches
     * the raw event params under "readable_map" next to time params for the current moment.
     */
    fun reportBizUpdateFail(handler: SpecFeedEventHandler, event: Event) {
        val reporter = handler.owner as LynxMonitorReporter
        reporter.stepTracker.report(LynxPageAction.BIZ_UPDATE_FAIL, LynxMonitorReporter.createTimeParams(System.currentTimeMillis()).also {
            it.put("readable_map", event.params)
        })
    }

    // Merges the first non-null value among the reporter's event names into the core-data
    // readable map; when none is present, updates the core data with all params.
    fun collectReadableFields(handler: SpecFeedEventHandler, event: Event) {
        val reporter = handler.owner as LynxMonitorReporter
        val params = event.params ?: return
        System.currentTimeMillis()
        // Only the first name with a non-null value is merged. The return after the merge skips
        // the full coreData update.
        for (eventName in reporter.eventNames) {
            val pv = params.getValue(eventName)
            if (pv.isNull()) continue
            val map = reporter.coreData.params()
            val existingHex = LynxMonitorReporter.parseIntSafe(map.get(eventName) as String?)
            val incomingHex = LynxMonitorReporter.parseIntSafe(pv.getString())
            // The stored value is the bitwise OR of both parsed values, written back as a decimal
            // string. Values parsing to 5 and 3 store "7".
            map.put(eventName, (incomingHex or existingHex).toString())
            return
        }
        reporter.coreData.update(params)
    }

    fun reportBizUpdateStart(handler: SpecFeedEventHandler, event: Event) {
        val reporter = handler.owner as LynxMonitorReporter
        reporter.stepTracker.report(LynxPageAction.BIZ_UPDATE_START, LynxMonitorReporter.createTimeParams(System.currentTimeMillis()).also {
            it.put("readable_map", event.params)
        })
    }

    fun reportBizUpdateSuccess(handler: SpecFeedEventHandler, event: Event) {
        val reporter = handler.owner as LynxMonitorReporter
        reporter.stepTracker.report(LynxPageAction.BIZ_UPDATE_SUCCESS, LynxMonitorReporter.createTimeParams(System.currentTimeMillis()).also {
            it.put("readable_map", event.params)
        })
    }

    fun reportNoNeedBizUpdate(handler: SpecFeedEventHandler, event: Event) {
        val reporter = handler.owner as LynxMonitorReporter
        reporter.stepTracker.report(LynxPageAction.NO_NEED_BIZ_UPDATE, LynxMonitorReporter.createTimeParams(System.currentTimeMillis()).also {
            it.put("readable_map", event.params)
        })
    }
}
