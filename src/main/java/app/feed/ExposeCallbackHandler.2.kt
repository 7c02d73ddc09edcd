package app.feed

import lambdas.ExposeCallable1
import lambdas.ExposeCallable3
import lambdas.ExposeCallable4
import lambdas.ExposeRunnable1
import lambdas.ExposeRunnable2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.BaseBundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData
import com.zhiliaoapp.musically.tg.R
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import org.json.JSONObject

/**
 * Dispatches on id. The type expected in capturedX and p1 depends on that id. Branches 316, 317,
 * 318 and 330 return their own value, and every other id falls through to Unit.
 */
class ExposeCallbackHandler(@JvmField var capturedX: Any?, private val id: Int) : LambdaBase(), Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        when (id) {
            300 -> {
                val channel = p1 as String?

                if (channel == "more") {
                    val panel = capturedX as ChannelPanel
                    // This is the index of the last entry, which the "more" branch treats as the
                    // "more" item. That item is replaced in place by the hidden channels. With 5
                    // channels and 3 hidden, start is 4: the removal leaves 4 channels, the add
                    // makes 7, and positions 4 through 6 are refreshed.
                    val start = panel.channels.size - 1

                    panel.channels.removeAt(start)
                    panel.channels.addAll(panel.hiddenChannels)

                    val adapter = (panel.findCachedViewById(R.id.cmp) as RecyclerView).LFFFF
                    adapter?.notifyRange(start, panel.channels.size - 1)

                } else {
                    (capturedX as ChannelPanel).listener?.onPanelResult(channel)
                }
            }
            301 -> {
                ((capturedX as ExposeCallbackHandler).capturedX as LoginNotifyHost).onLoginUnavailable()

                val params = JSONObject()
                params.put("enter_from", EnterFromHelper.enterFrom)
                params.put("pop_up_type", "skippable")
                params.put("click_type", "link_phone_number")
                EventTracker3.logEventV3("click_lognotify_mobile_reg_pop_up", params)
            }
            302 -> {
                val section = p1 as ButtonListSection
                // The nested handler captures this handler, so branch 301 reaches its host through
                // capturedX.capturedX. Branches 321, 323 and 325 rely on the same nesting.
                val linkHandler = ExposeCallbackHandler(this, 301)
                section.addOption(0, section.context.getText(R.string.ecp), linkHandler)

                val skipHandler = StatelessCallbackHandler(19)
                section.addOption(1, section.context.getText(R.string.ecq), skipHandler)
            }
            303 -> {
                val builder = capturedX as DialogButtonsBuilder
                builder.owner.callback.invoke(builder.target, builder.index)
            }
            304 -> {
                val auth = p1 as UserAccountInfo

                if (BindChecker.hasBinds(auth.bindNames)) {
                    val fragment = capturedX as OneLoginFragment
                    fragment.showLoginNotify(fragment.activity, auth.bindNames)
                } else {
                    (capturedX as OneLoginFragment).showContentView()

                    val viewModel = (capturedX as OneLoginFragment).viewModel
                    val aweme: Aweme? = null
                    if (viewModel != null) {
                        val callback = OneLoginCallback(viewModel, auth)
                        val userApi = viewModel.userApi
                        val fullName = auth.fullName
                        val nickName = auth.nickName
                        val stored = KeyValueStorage.obtain(AppContextHolder2.application, "").get("last_login_platform")
                        // A stored value that is not a String becomes null, which maps to user
                        // type 0.
                        val platform = stored as? String

                        // User type sent with the login request, derived from the last login platform
                        val userType = when (platform) {
                            "phone", "sms_verification" -> 1
                            "google", "twitter", "vk", "facebook" -> 2
                            "username" -> 3
                            "email" -> 4
                            else -> 0
                        }

                        userApi.login(
                            fullName,
                            nickName,
                            userType,
                            auth.userId,
                            auth.bindNames,
                            callback
                        )
                        // The callback is recorded only after the login request has been issued
                        // with it.
                        viewModel.pendingTasks.add(callback)
                    }

                    val currentViewModel = (capturedX as OneLoginFragment).obtainViewModel()
                    // Without a view model the report gets a null aweme.
                    LoginReporter.report(if (currentViewModel != null) currentViewModel.aweme else aweme,
                        false,
                        "one_login_" + (capturedX as OneLoginFragment).platform,
                        capturedX as OneLoginFragment,
                        false,
                        false)
                }
            }
            305 -> {
                val listener = p1 as ActionListener?
                (capturedX as ActionListenerHolder?)?.bind(listener)
            }
            306 -> {
                val aid = p1 as Aweme
                val statistics: AwemeStatistics? = aid.statistics
                if (statistics != null) {
                    // The count is copied only when the target has statistics. The source's
                    // statistics are read without a null check.
                    statistics.diggCount = (capturedX as Aweme).statistics.diggCount
                }
                aid.userDigg = (capturedX as Aweme).userDigg

                // Only userDigg == 1 is reported as liked. Any other value is reported as FALSE.
                FeedStateTracker.track(aid.aid, null, UserActionType.LIKE, if (aid.userDigg == 1) TriStateFlag.TRUE else TriStateFlag.FALSE)
            }
            307 -> {
                (p1 as Aweme).awemeRepostData = capturedX as AwemeRepostData?
            }
            308 -> {
                if (p1 === ConsentLifecycleState.RESUME) {
                    (capturedX as FeedPlayerHost).resumeCurrentPlayer()
                } else if (p1 === ConsentLifecycleState.PAUSE) {
                    (capturedX as FeedPlayerHost).pauseCurrentPlayer()
                }
            }
            309 -> {
                val listener2 = p1 as ActionListener?
                (capturedX as FeedPlayerHost).actionListeners.add(listener2)
            }
            31 -> {
                val activity = ((capturedX as PairCallbackHandler).first as HostFragment).activity
                activity?.finish()
            }
            310 -> {
                (p1 as VideoViewHolder).bindWith((capturedX as ExposeRunnable1).flag)
            }
            311 -> {
                val event = p1 as TabChangeEvent
                val bundle: BaseBundle? = event.extras
                // Missing extras, or a missing toTab or lastTab, throws instead of skipping the
                // event.
                val toTab = bundle?.getString("toTab") ?: throw Exception("")
                val lastBundle: BaseBundle? = event.extras
                val lastTab = lastBundle?.getString("lastTab") ?: throw Exception("")
                val currentActivity = ActivityTracker.instance.currentActivity
                // A redirect happens only when leaving HOME for a tab other than CREATION. Any
                // toTab besides USER or NOTIFICATION does nothing.
                if (currentActivity != null && "HOME" == lastTab && "CREATION" != toTab) {
                    when (toTab) {
                        "USER" -> (capturedX as TabSwitchHandler).handle(currentActivity, TabSwitchHandler.buildTarget(currentActivity, "profile"), event)
                        "NOTIFICATION" -> (capturedX as TabSwitchHandler).handle(currentActivity, TabSwitchHandler.buildTarget(currentActivity, "inbox"), event)
                    }
                }
            }
            312 -> {
                val aweme: Aweme? = p1 as Aweme?

                if (aweme == null) {
                    val activity = (capturedX as FeedFragment).activity
                    if (activity != null) {
                        val toastBuilder = ToastBuilder2(activity)
                        toastBuilder.setTextRes(R.string.eik)
                        toastBuilder.show()

                        (capturedX as FeedFragment).tracker().reportError(null)
                    }
                } else {
                    val fragment = capturedX as FeedFragment
                    val currentItems: Collection<*>? = fragment.feedAdapter.items
                    // A null adapter list counts as empty.
                    if (currentItems?.isEmpty() ?: true) {
                        val viewModel = FeedFragment.presenterOf(fragment).listSource

                        // If a list model already exists, the item is prepended to it. Otherwise a
                        // new model holding only this item is built.
                        var model: FeedItemList? = if (viewModel != null) viewModel.list as FeedItemList? else null
                        if (viewModel != null && model != null) {
                            if (model.items == null) {
                                model.items = ListUtils.mutableListOf(arrayOf(aweme))
                            } else {
                                model.items.add(0, aweme)
                            }
                        } else {
                            model = FeedItemList()
                            model.items = ListUtils.mutableListOf(arrayOf(aweme))
                        }

                        val dataSource = FeedFragment.presenterOf(fragment).listSource as ListDataSource<FeedParams, Aweme, FeedItemList, FeedResult>?
                        if (dataSource != null) {
                            dataSource.list = model
                            dataSource.loadState = 1
                        }

                        // On an empty feed the item is placed first, so the insert position is 0.
                        DeeplinkTracker.setInsertPosition(0)

                        val list = FeedFragment.presenterOf(fragment).listSource as ListDataSource<FeedParams, Aweme, FeedItemList, FeedResult>?
                        val newAwemes = list?.items
                        val source = FeedFragment.presenterOf(fragment).listSource as ListDataSource<FeedParams, Aweme, FeedItemList, FeedResult>?

                        fragment.onFeedDataLoaded(newAwemes, source?.canLoadMore() ?: true)
                    } else {
                        val feedItems: List<Aweme>? = fragment.feedAdapter.items
                        val currentSize = feedItems?.size ?: 0
                        val insertIndex = fragment.insertIndex

                        // Insertion needs insertIndex to be a valid adapter position, and the new
                        // item goes directly after it. For example, with insertIndex 2 and 5
                        // items, it lands at 3. If insertIndex is the last position, the item is
                        // appended. Otherwise nothing is inserted, but the bundle below is still
                        // logged.
                        if (insertIndex >= 0 && currentSize > insertIndex) {
                            DeeplinkTracker.setInsertPosition(fragment.insertIndex + 1)
                            fragment.feedAdapter.add(fragment.insertIndex + 1, aweme)

                            val dataSource = FeedFragment.presenterOf(fragment).listSource as ListDataSource<FeedParams, Aweme, FeedItemList, FeedResult>?
                            var items: List<Aweme?>? = null
                            if (dataSource != null) {
                                items = dataSource.items
                            }

                            // This reads the adapter item at insertIndex. The new item went in
                            // just after it, so this is still the anchor. Its position in the data
                            // source list can differ from its adapter position, so it is looked up
                            // with indexOf. If it is missing (-1), the data source is left
                            // unchanged.
                            val targetItem = fragment.feedAdapter.get(fragment.insertIndex)
                            if (items != null) {
                                val index = items.indexOf(targetItem)

                                if (index != -1) {
                                    FeedFragment.presenterOf(fragment).addItem(aweme, index + 1)
                                }
                            }

                            fragment.scrollTracker.add(fragment.insertIndex + 1, true)
                        }
                    }

                    (capturedX as FeedFragment).tracker().logBundle((capturedX as FeedFragment).feedKeyValue())
                }
            }
            313 -> {
                // The follow-up is posted to the item view's message queue instead of running
                // inline.
                if (p1 as Boolean) {
                    (capturedX as VideoViewHolder).itemView.post(ExposeRunnable2(this, 244))
                } else {
                    (capturedX as VideoViewHolder).reset()
                }
            }
            314 -> {
                // When hiddenByUser is false the container is hidden. When it is true, the margin
                // is updated before visibility is set from the current aweme.
                if (!(capturedX as AutoScrollBar).hiddenByUser.get()) {
                    (capturedX as AutoScrollBar).container.setVisibility(View.GONE)
                } else {
                    (capturedX as AutoScrollBar).updateTopMargin()
                    val bar = capturedX as AutoScrollBar
                    bar.setContainerVisible(bar.currentAweme)
                }
            }
            315 -> {
                // The container is shown only when the feature is enabled, hiddenByUser is set and
                // the scroll state is START. With the feature disabled, visibility is left
                // unchanged.
                if (FirstFrameLoad.isEnabled()) {
                    if ((capturedX as AutoScrollBar).hiddenByUser.get()) {
                        if (FirstFrameLoad.isEnabled()) {
                            if (AutoScrollState.AUTO_SCROLL_STATE_START === PlayerHolder.scrollState) {
                                (capturedX as AutoScrollBar).setContainerVisible(true)
                            } else {
                                (capturedX as AutoScrollBar).setContainerVisible(false)
                            }
                        }
                    } else {
                        (capturedX as AutoScrollBar).setContainerVisible(false)
                    }
                }
            }
            316 -> {
                val element = p1 as MarkupElement

                val target = element.metadata as MarkupTag?
                val struct: TextExtraStruct? = if (target != null) target.textExtra else null

                // Only the first matching rule is applied. Later rules are skipped even if they
                // match.
                for (rule in capturedX as List<MarkupRule>) {
                    if (rule.matches(element)) {
                        // The match description is built but never used
                        StringBuilder("<").append(element.cardType).append("> match success -> ").append(rule).append(", ")
                            .append(struct?.start).append(", type:")
                            .append(struct?.type)
                        rule.apply(element)
                        break
                    }
                }

                // The element is returned so that this branch, like 317 and 318, can serve as a
                // mapping step.
                return element
            }
            317 -> {
                val element = (p1 as MarkupElement)
                if (element.cardType == TagNames.DEFAULT.getName()) {
                    (capturedX as MutableList<Any?>).add(element)
                }
                return element
            }
            318 -> {
                val element = (p1 as MarkupElement)
                if (DescriptionUtils.hasNestedGroup(element)) {
                    (capturedX as BooleanRef).element = true
                }
                return element
            }
            319 -> {
                // Any state other than STOP while resumed schedules a check and stops auto play.
                // STOP, or not being resumed, resets it.
                if (p1 !== AutoScrollState.AUTO_SCROLL_STATE_STOP && (capturedX as AutoPlayController).isResumed.get()) {
                    (capturedX as AutoPlayController).scheduleDelayedCheck()
                    (capturedX as AutoPlayController).stopAutoPlay()
                } else {
                    (capturedX as AutoPlayController).resetAutoPlay()
                }
            }
            32 -> {
                ((capturedX as PairCallbackHandler).second as Function0<*>).invoke()
            }
            320 -> {
                val data = p1 as Map<*, *>?
                val button = capturedX as DiggButton
                // The toggle proceeds when no like trigger applies or digging is allowed. The icon
                // flips relative to liked. On selection it scales 1 to 1.3 to 1 on both axes
                // together over 300 ms.
                if (!button.shouldTriggerLike(null as Boolean?) || button.checkCanDigg()) {
                    button.diggIcon.setSelected(!button.liked)

                    if (button.diggIcon.isSelected) {
                        val animatorX = ObjectAnimator.ofFloat(button.diggIcon, "scaleX", 1f, 1.3f, 1f).setDuration(300)
                        val animatorY = ObjectAnimator.ofFloat(button.diggIcon, "scaleY", 1f, 1.3f, 1f).setDuration(300)

                        val set = AnimatorSet()
                        set.playTogether(animatorX, animatorY)
                        set.start()
                    }

                    // The like path needs liked false and userDigg 0. The unlike path needs liked
                    // true and a nonzero userDigg. Any other combination only flips the icon.
                    if (!button.liked && button.aweme.userDigg == 0) {
                        ShareFlipTracker.trackState(ShareFlipTrigger.VideoDigg, button.aweme)

                        button.updateDiggState(true)

                        if (!button.doubleTapped && DiggLimiter.shouldShowLimit(button.aweme?.aid)) {
                            button.aweme?.let {
                                DiggLimiter.pendingAids.add(it.aid)

                                if (UnloginDiggMode.isEnabled()) {
                                    val aid = it.aid
                                    if (!aid.isNullOrEmpty()) {
                                        TaskExecutor.execute(ExposeCallable1(aid, 8))
                                    }
                                }

                                it.userDigg = 1
                                // The new count is one more than the cached count and is also
                                // persisted. A cached 4 becomes 5 in memory and in storage.
                                val count = DiggLimiter.getCachedDiggCount() + 1
                                DiggLimiter.diggCount = count
                                DiggLimiter.getKeva().storeInt(DiggLimiter.getDiggCountKey(), count)

                                DiggLimiter.recordDigg(it.aid)

                                if (FeedIntExp.getValue() == 1) {
                                    // The first digg time is written only while it still reads -1,
                                    // so later likes keep the first value.
                                    if (DiggLimiter.getFirstDiggTime() == -1L) {
                                        DiggLimiter.getKeva().storeLong("KEY_FIRST_DIGG_TIME", System.currentTimeMillis() + StartTime.timestamp)
                                    }
                                }

                                button.sendDiggUpdateEvent()

                                if (button.context is Activity) {
                                    val activity = button.context as Activity
                                    if (UnloginDiggMode.isEnabled()) {
                                        TaskExecutor.execute(ExposeCallable4(activity, 91))
                                    }
                                }
                            }
                        }

                        if (AccountManager.instance().hasUser()) {
                            val labelProvider = ObjectRef4<String>()
                            val txtView = button.getComponent(TextProvider2::class.java)

                            // A missing text component yields an empty label.
                            labelProvider.element = txtView?.getText(button.aweme.aid) ?: ""

                            // Task 11 takes data before labelProvider, while tasks 12 and 13 take
                            // them the other way round. Keep each argument order matching its task
                            // id.
                            TaskExecutor.execute(ExposeCallable3(this, data, labelProvider, 11), EventTracker3.getExecutor(), null)
                            button.sendDiggEvent(button.aweme, 1)
                        }
                    } else if (button.liked && button.aweme.userDigg != 0) {
                        button.updateDiggState(false)

                        button.aweme?.let {
                            DiggLimiter.cancelDigg(it)
                            it.userDigg = 0
                            button.sendDiggUpdateEvent()
                        }

                        val labelProvider = ObjectRef4<String>()
                        val txtView = button.getComponent(TextProvider2::class.java)

                        labelProvider.element = txtView?.getText(button.aweme.aid) ?: ""

                        // A logged-out unlike still runs task 12 but sends no digg event.
                        if (!AccountManager.instance().hasUser()) {
                            TaskExecutor.execute(ExposeCallable3(this, labelProvider, data, 12), EventTracker3.getExecutor(), null)
                        } else {
                            button.sendDiggEvent(button.aweme, 0)

                            TaskExecutor.execute(ExposeCallable3(this, labelProvider, data, 13), EventTracker3.getExecutor(), null)
                        }
                    }
                }
            }
            321 -> {
                val granted: Boolean = p1 as Boolean

                ((capturedX as ExposeCallbackHandler).capturedX as Function1<Any?, Any?>).invoke(granted)

                // The status is reported after the result has been forwarded to the outer
                // callback.
                NearbyStatusUtils.sendSwitchStatus("bluetooth", true, granted)
            }
            322 -> {
                val activity: Activity? = p1 as Activity?

                NearbyStatusUtils.sendPairFlag("nearby_connect", "bluetooth", true)
                BluetoothSupport.checker.request(activity, ExposeCallbackHandler(this, 321))
            }
            323 -> {
                val granted: Boolean = p1 as Boolean

                ((capturedX as ExposeCallbackHandler).capturedX as Function1<Any?, Any?>).invoke(granted)

                NearbyStatusUtils.sendSwitchStatus("location", true, granted)
            }
            324 -> {
                val activity: Activity? = p1 as Activity?

                NearbyStatusUtils.sendPairFlag("nearby_connect", "location", true)
                LocationSupport.request(activity, ExposeCallbackHandler(this, 323))
            }
            325 -> {
                val granted: Boolean = p1 as Boolean

                ((capturedX as ExposeCallbackHandler).capturedX as Function1<Any?, Any?>).invoke(granted)

                NearbyStatusUtils.sendSwitchStatus("wifi", true, granted)
            }
            326 -> {
                val activity: Activity? = p1 as Activity?

                NearbyStatusUtils.sendPairFlag("nearby_connect", "location", true)
                ScanHost.checker.request(activity, ExposeCallbackHandler(this, 325))
            }
            327 -> {
                val available: Boolean = p1 as Boolean
                if (available) {
                    (capturedX as NearbyConnectPanel).updateButtonState()
                }
            }
            328 -> {
                val isAvailable: Boolean = p1 as Boolean
                if (isAvailable) {
                    (capturedX as NearbyConnectPanel).updateButtonState()
                }
            }
            329 -> {
                val isAvailable: Boolean = p1 as Boolean
                if (isAvailable) {
                    (capturedX as NearbyConnectPanel).updateButtonState()
                }
            }
            33 -> {
                ((capturedX as CapturingCallbackHandler).captured as Function0<*>).invoke()
            }
            330 -> {
                val model: SQLiteDatabase = p1 as SQLiteDatabase
                // Passing null as the argument array means where must contain no ? placeholders. A
                // null where deletes every row in the table.
                model.delete((capturedX as DeleteQuery).table, (capturedX as DeleteQuery).where, null)
                // This branch reports completion with true instead of Unit.
                return true
            }
        }
        // Branches without their own result, and unknown ids, return Unit.
        return Unit
    }
}
