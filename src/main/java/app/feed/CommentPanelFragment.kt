/*
 * Hosts a comment panel for one current feed item (currentAweme). onViewCreated finds the views,
 * builds the helpers (permission checker, action handler, mention controller, input watcher) from
 * the panelState sub-states, and subscribes them to its LiveData. It then calls bindAweme and
 * updateAdComment to push the item into the list and the ad header. Most other methods read
 * lateinit fields, so calling them before onViewCreated throws. handleEvent and isShown use the
 * input state to decide whether the editor and keyboard may open, or whether to show login or a
 * privacy sheet instead. closePanel hides the fragment, reports how long it was open and
 * dispatches a close event with the draft, and onDestroyView removes the listeners that
 * onViewCreated registered.
 */
package app.feed

import Y.AppStateObserver
import Y.ChangeObserver
import lambdas.ContextCallable
import tasks.EventCallable
import Y.IndexedRunnable

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.ad.comment.AdCommentServiceImpl
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.commercialize.model.CommentStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.main.homepage.autoscroll.AutoScrollServiceImpl
import com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.search.service.SearchServiceImpl
import com.zhiliaoapp.musically.tg.R

import java.util.Collections

/**
 * 评论面板 Fragment
 */
class CommentPanelFragment : Fragment(), CommentPanelController, KeyValueEventCallback {

    /**
     * Layout whose height animatePanelHeight animates and whose translation setVisible(false)
     * animates. onViewCreated gives it the default panel height.
     */
    lateinit var panelContainer: CommentPanelLayout
    /**
     * Holds the CommentListView. isShown shows its background view and dismiss hides it.
     * setEnabled swaps its visibility with loginPromptView.
     */
    lateinit var commentInputBar: CommentListView
    /**
     * Holds the MentionPanelView. onViewCreated hides it when login delay is enabled, and
     * setEnabled shows or hides it opposite to commentInputBar.
     */
    lateinit var loginPromptView: MentionPanelView
    lateinit var commentEditor: CommentInputBarView
    /**
     * The helpers here and below are built in onViewCreated from panelState sub-states. Using them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var commentDataManager: CommentPermissionChecker
    lateinit var commentViewBinder: CommentActionHandler
    lateinit var liveDataBinder: MentionSearchController
    lateinit var inputWatcher: InputWatcher
    @JvmField
    var currentAweme: Aweme? = null
    
    @Volatile
    var isPending = false
    var hasShownOnce = false
    /**
     * Default height from the home page service, applied to panelContainer's layout params in
     * onViewCreated.
     */
    @JvmField
    var panelHeight = 0
    /**
     * Created lazily by updateAdComment, and only for ads that qualify; null otherwise. closePanel
     * calls onShow and the "comment_shown" event calls onHide.
     */
    var adCommentHeader: CommentCallback? = null
    /**
     * Cancelled by both closePanel and onDestroy.
     */
    var pendingTask: PendingTask? = null
    lateinit var rootContainer: ViewGroup
    var adCommentContainer: ViewGroup? = null
    lateinit var adCommentFactory: CommentPanelDelegate
    /**
     * The last padding given to setBottomPadding. setEnabled reapplies it after swapping views.
     */
    @JvmField
    var bottomPadding = 0
    /**
     * Registered in onResume and unregistered in onPause, so keyboard height is only tracked while
     * the fragment is resumed.
     */
    var keyboardHelper: KeyboardHeightListener? = null
    /**
     * Both lazy values are created on first access through the casting getters commentModel and
     * panelState.
     */
    val lazyCommentModel: LazyFactoryValue<*> = LazyFactory.create(StringTable.getArray(201))
    val lazyPanelState: LazyFactoryValue<*> = LazyFactory.create(LazyInitializer(this, 94))
    /**
     * Starts as EMPTY. It supplies query and token to the first bindAweme, the source to
     * handleEvent, and the url to the close event.
     */
    var commentArgs: CommentPageInfo = CommentPageInfo.EMPTY
    /**
     * A value of -1 means no open time is recorded. closePanel reports only when the value is >=
     * 0, then resets it. For example, opened at 10000 and closed at 13500 gives a duration of 3500
     * ms, reported once.
     */
    var openTimeMillis: Long = -1L
    /**
     * At construction the fragment is not attached, so activity is null and this starts as 1.0f.
     * applyFontScale replaces it with later font scales.
     */
    var lastFontScale: Comparable<*> = (activity as? ContextThemeWrapper)?.resources?.configuration ?: 1.0f
    
    /**
     * These listener fields are fixed instances, so onDestroyView removes the same objects that
     * onViewCreated registered.
     */
    val awemeUpdateListener: TypeSwitchedJsEventHandler = TypeSwitchedJsEventHandler(this, 1)
    val profileUpdateListener: TypeSwitchedJsEventHandler = TypeSwitchedJsEventHandler(this, 2)
    val commentEventListener: CommentVisibilityController = CommentVisibilityController(this)
    val commentPrivacyController: CommentPrivacyController = CommentPrivacyController(this)
    val followStatusListener: (FollowStatus) -> Unit = ExposeCallbackHandler(this, 82) as (FollowStatus) -> Unit
    /**
     * Passed to CommentActionHandler when the list helpers are built.
     */
    val loadTimeTracker: LoadTimeTracker = LoadTimeTracker()
    /**
     * Set at the end of the init block.
     */
    var initialized = false

    val commentModel: CommentCursorRequest
        get() = lazyCommentModel.value as CommentCursorRequest

    /**
     * Supplies inputState, userState, mentionState and emojiState. These feed the helpers and the
     * status checks in handleEvent and isShown.
     */
    private val panelState: CommentPanelViewModel
        get() = lazyPanelState.value as CommentPanelViewModel

    /**
     * Acts only on selected click or emoji events. handleEvent calls it after isShown, and it
     * posts a runnable on the editor 500 ms later.
     */
    private fun scheduleScrollIfNeeded(event: ClickCommentIconBaseEvent) {
        if (!event.isSelected) return
        if (event is ClickCommentEvent || event is EmojiCommentEvent) {
            commentEditor.postDelayed(IndexedRunnable(this, 58), 500L)
        }
    }

    /**
     * A null configuration or an unchanged scale returns early; otherwise only the stored scale is
     * updated.
     */
    private fun applyFontScale(configuration: Configuration?) {
        if (configuration == null) return
        val fontScale = configuration.fontScale
        if (lastFontScale == fontScale) return
        
        lastFontScale = fontScale
    }

    /**
     * Runs during construction, before any lifecycle callback. It submits the task asynchronously
     * to the pool executor, so construction does not wait for it.
     */
    init {
        val task = StringTable.getArray(200)
        FunctionTaskExecutors.submitAsync(ThreadPools.getExecutor(), task)
        initialized = true
    }

    private fun isLoginPromptVisible(): Boolean = loginPromptView.visibility == View.VISIBLE

    /**
     * Pads the editor's bottom and adds a layout listener carrying the same padding, so the
     * padding is acted on again on the next global layout pass.
     */
    fun setBottomPadding(padding: Int) {
        bottomPadding = padding
        commentEditor.setPadding(0, 0, 0, padding)
        commentEditor.viewTreeObserver.addOnGlobalLayoutListener(CommentPanelLayoutListener(this, padding))
    }

    /**
     * For a selected icon event it rechecks permission first. If currentAweme is null there, the
     * `?: return` exits the whole method and nothing opens.
     */
    fun handleEvent(event: CommentSource) {
        if (event is ClickCommentIconBaseEvent && event.isSelected) {
            commentDataManager.checkCommentPermission(currentAweme ?: return)
        }
        
        // Continues only for DefaultEventKey, or for ReusableKeyThree with login delay enabled;
        // isShown lets both of these through.
        val status = panelState.inputState.getState().status
        val shouldHandle = status is DefaultEventKey ||
                (status is ReusableKeyThree && CommentLoginDelay.isLoginDelayEnabled())
        
        if (!shouldHandle) return
        
        // For sources other than mention, emoji or click, the panel opens only when userState
        // counts zero.
        val userEmpty = panelState.userState.count() == 0L
        
        when (event) {
            is MentionCommentEvent -> {
                isShown()
                commentEditor.showMentionPanel()
            }
            is EmojiCommentEvent -> {
                isShown()
                // With login delay enabled the emoji button is not clicked; the editor opens
                // without the emoji panel.
                if (!CommentLoginDelay.isLoginDelayEnabled()) {
                    commentEditor.emojiButton.performClick()
                }
                scheduleScrollIfNeeded(event)
            }
            is ClickCommentEvent -> {
                isShown()
                scheduleScrollIfNeeded(event)
            }
            else -> {
                if (userEmpty) {
                    isShown()
                }
            }
        }
    }

    /**
     * Dispatches on the message key; unknown keys are ignored.
     */
    override fun onResult(message: KeyValuePair) {
        when (message.key) {
            "update_avatar_after_login" -> {
                // With no context, for example when detached, the message is dropped.
                val ctx = context ?: return
                // On the main thread the list controller is dismissed directly. Otherwise a
                // ContextCallable is handed to TaskExecutor instead.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    CommentPanelRegistry.getListController(ctx)?.onDismiss()
                } else {
                    TaskExecutor.execute(ContextCallable(ctx, 27), TaskExecutor.defaultExecutor, null)
                }
            }
            "comment_shown" -> {
                adCommentHeader?.onHide()
            }
            "marketplace_enable_changed" -> {
                // A null or non-Boolean value counts as false, which clears any shown marketplace
                // comment.
                val isEnabled = message.value as? Boolean ?: false
                val commentData = commentViewBinder.commentData
                if (commentData.comment != null && !isEnabled) {
                    commentData.comment = null
                    commentData.refreshView()
                }
            }
            "aweme_info_change" -> {
                // Rechecks permission only when the changed item equals the one bound here.
                val aweme = message.value as? Aweme ?: return
                if (aweme == currentAweme) {
                    commentDataManager.checkCommentPermission(aweme)
                }
            }
        }
    }

    /**
     * A null item just clears the field. A non-null one also posts a runnable to the main looper.
     */
    fun setAweme(aweme: Aweme?) {
        currentAweme = aweme
        if (aweme != null) {
            MainLooperPoster.post3(IndexedRunnable(this, 59))
        }
    }

    /**
     * Ignored when the fragment is not added or is hidden. Passing true closes the panel. Passing
     * false clears any bottom padding and slides the panel from its current translationY to its
     * measured height; for example, 0 to 800 for an 800 px panel.
     */
    override fun setVisible(close: Boolean) {
        if (!isAdded || isHidden) return
        
        if (close) {
            closePanel()
        } else {
            if (commentEditor.paddingBottom != 0) {
                setBottomPadding(0)
                commentEditor.post(IndexedRunnable(this, 57))
            }
            val listView = panelContainer
            val listener = ExposeCallbackHandler(listView, 87)
            CommentPanelLayout.animateTranslation(
                listView,
                listView.translationY,
                listView.measuredHeight.toFloat(),
                listener
            )
        }
    }

    /**
     * Shows the ad header only for an ad whose commentAreaSwitch is on and whose CommentStruct has
     * showButtonNumber > 0. Every other case, including showButtonNumber 0, hides the container
     * and destroys the factory state.
     */
    fun updateAdComment() {
        val aweme = currentAweme ?: return
        
        if (aweme.isAd()) {
            val rawAd: AwemeRawAd? = aweme.awemeRawAd
            if (rawAd != null && rawAd.commentAreaSwitch) {
                val adCommentData: CommentStruct? = aweme.getAdCommentStruct()
                if (adCommentData != null && adCommentData.showButtonNumber > 0) {
                    // 0 is View.VISIBLE. The header is built once and then refreshed with each
                    // item through onAwemeChanged.
                    adCommentContainer?.visibility = 0
                    if (adCommentHeader == null) {
                        adCommentHeader = adCommentFactory.createView(
                            requireContext(),
                            adCommentContainer,
                            aweme
                        )
                    }
                    adCommentHeader?.onAwemeChanged(aweme)
                    return
                }
            }
        }
        
        // 8 is View.GONE. Dropping the header means the next qualifying item builds a fresh one.
        adCommentContainer?.visibility = 8
        adCommentFactory.onDestroy()
        adCommentHeader = null
    }

    /**
     * Animates from the current layout height to the target over 120 ms, for example 600 to 900.
     * The listener applies each value. With null layout params nothing happens.
     */
    fun animatePanelHeight(height: Int) {
        val layoutParams = panelContainer.layoutParams ?: return
        ValueAnimator.ofInt(layoutParams.height, height)
            .setDuration(120L)
            .apply {
                addUpdateListener(AnimatorUpdateDispatcher(this@CommentPanelFragment, 0))
                start()
            }
    }

    /**
     * Passing true while the prompt is already visible only scrolls its list to the top and skips
     * the padding step. Otherwise the prompt and list visibilities are swapped when they differ,
     * and the stored bottom padding is reapplied.
     */
    override fun setEnabled(visible: Boolean) {
        if (visible && isLoginPromptVisible()) {
            loginPromptView.list.scrollToPosition(0)
            return
        }
        
        if (visible) {
            if (!isLoginPromptVisible()) {
                loginPromptView.visibility = 0
                commentInputBar.visibility = 8
            }
        } else {
            if (isLoginPromptVisible()) {
                loginPromptView.visibility = 8
                commentInputBar.visibility = 0
            }
        }
        
        setBottomPadding(bottomPadding)
    }

    fun bindAweme(firstBind: Boolean) {
        val aweme = currentAweme ?: return
        
        // extraText is built only on the first bind and stays null later. For example, query
        // "cats" with token "t1" gives "cats,t1", an empty token gives "cats", and a null query
        // with no token gives "".
        var extraText: String? = null
        if (firstBind) {
            val pageInfo = commentArgs
            val query = pageInfo.query
            val token = pageInfo.token
            extraText = if (!token.isNullOrEmpty()) {
                if (!query.isNullOrEmpty()) "$query,$token" else token
            } else {
                query ?: ""
            }
        }
        
        commentDataManager.checkCommentPermission(aweme)
        
        // Falls back to an empty title when no feed controller is registered for the comment
        // view's context.
        val title = CommentPanelRegistry.getFeedController(commentViewBinder.commentView.context)?.getCommentState()?.title ?: ""
        val commentData = commentViewBinder.commentData
        val status = commentViewBinder.presenter.getState().status
        
        commentData.aweme = aweme
        commentData.awemeId = aweme.aid
        commentData.extraText = extraText
        
        // ReusableKeyOne resets the list state without a count. Any other status sets the item's
        // comment count, and every status except ReusableKeyFour also gets a top search word.
        if (status == ReusableKeyOne.INSTANCE) {
            commentData.stateHolder.setValue(CommentStateNone.instance)
        } else {
            commentData.totalCount.setValue(aweme.statistics.commentCount)
            if (status != ReusableKeyOne.INSTANCE && status != ReusableKeyFour.INSTANCE) {
                val searchParams = SearchServiceImpl.getInstance().getCommentTopSearchWord(aweme, title)
                commentData.searchLive.setValue(searchParams)
            }
        }
        
        commentData.commentArea = CommentAreaHelper.getCommentArea()
        val marketComment: Comment? = HomePageServiceProxy.INSTANCE.buildMarketplaceComment(commentData.aweme)
        // The marketplace comment is wrapped when the home page service builds one; otherwise it
        // is cleared.
        commentData.comment = if (marketComment != null) CommentWrapperFactory.asComment(marketComment) else null
        
        // updateHasText loads the first page of the comments; the state callback fires when the
        // load started.
        if (commentData.updateHasText(commentData.extraText?.isEmpty() == false)) {
            // The flag passed above is true only when extraText is non-null and non-empty.
            commentViewBinder.callback.onStateChanged(EmojiSegment(aweme.aid))
        }
        
        // Resets the reply target to the item itself rather than to a comment.
        inputWatcher.setReplyInfo(ReplyInfo(aweme.aid))
        // The opening source (click, emoji, mention or other) decides whether the editor opens
        // right away.
        handleEvent(commentArgs.source)
        
        // Emoji compat is set up only on the first bind.
        if (firstBind) {
            PageTracker.initEmojiCompat()
            PageTracker.loadEmojiCompat("comment")
        }
    }

    /**
     * Tries to open the input despite its name. It returns true only when the editor was set up.
     * DefaultEventKey proceeds. ReusableKeyFour shows a message sheet. Any status other than
     * ReusableKeyThree refuses. ReusableKeyThree starts login unless login delay is enabled, in
     * which case it proceeds.
     */
    override fun isShown(): Boolean {
        val aweme = currentAweme ?: return false
        val status = panelState.inputState.getState().status
        
        when {
            status is DefaultEventKey -> {}
            status == ReusableKeyFour.INSTANCE -> {
                val params = CommentTextParams(commentEditor.context, aweme.aid)
                val builder = BottomSheetBuilder(params.context)
                builder.setMessage(R.string.coz)
                ButtonRowSectionKt.withButtonRow(builder, AnchorLoadCallback(params, commentPrivacyController, 12)::invoke)
                builder.closeOnTouchOutside = true
                BottomSheet(builder).dialog.show()
                return false
            }
            status != ReusableKeyThree.INSTANCE -> return false
            else -> {
                if (!CommentLoginDelay.isLoginDelayEnabled()) {
                    LoginPanelManager.getInstance().loginWithParams(
                        MapUtils.of<String, Any>(
                            Pair("enter_from", "comment"),
                            Pair("enter_method", "click_comment")
                        )
                    )
                    return false
                }
            }
        }
        
        commentInputBar.backgroundView.visibility = 0
        val panel = commentEditor
        // While the emoji panel is showing, only the background is shown and keyboard state is
        // left as is.
        if (!panel.emojiPanelShowing) {
            if (!panel.editText.isFocused) {
                panel.post(IndexedRunnable(panel, 60))
            }
            
            // With the mention panel visible, showKeyboardState is used instead of showKeyboard.
            val mentionView = CommentInputBarView.valueOrNull(panel.mentionPanel)
            if (mentionView != null && mentionView.visibility == View.VISIBLE) {
                panel.showKeyboardState()
            } else {
                panel.showKeyboard()
            }
            
            // The flag is set before posting, so repeated opens with an uninitialized mention
            // panel post the 3000 ms runnable only once.
            if (!panel.delayedShowScheduled && !panel.mentionPanel.isInitialized()) {
                panel.delayedShowScheduled = true
                panel.postDelayed(IndexedRunnable(panel, 62), 3000L)
            }
        }
        
        return true
    }

    /**
     * The reply target is reset only when an item is bound; the input is hidden either way.
     */
    override fun dismiss() {
        commentInputBar.backgroundView.visibility = 8
        commentEditor.hideInputPanel()
        val aweme = currentAweme ?: return
        inputWatcher.setReplyInfo(ReplyInfo(aweme.aid))
    }

    override fun getAweme(): Aweme? = currentAweme

    override fun getCommentState(): CommentPageInfo = commentArgs

    /**
     * Returns true while the fragment is not hidden.
     */
    override fun isEmpty(): Boolean = !isHidden

    /**
     * If there is no activity or fragment manager it returns after stopping the list. The pending
     * task cancel, ad header, duration report and close event are then skipped.
     */
    fun closePanel() {
        dismiss()
        applyAutoScrollState(PageStatus.STATE_RESUME)
        
        commentInputBar.apply {
            viewPool.prefetchEnabled = false
            loadController?.stop()
        }
        
        val host = activity ?: return
        val manager = host.supportFragmentManager ?: return
        
        manager.beginTransaction().apply {
            hide(this@CommentPanelFragment)
            // This commit does not throw after the state has been saved; in that case the hide is
            // not kept in saved state.
            commitAllowingStateLoss()
        }
        
        pendingTask?.cancel()
        adCommentHeader?.onShow()
        
        if (openTimeMillis >= 0) {
            val duration = System.currentTimeMillis() - openTimeMillis
            openTimeMillis = -1
            val context = rootContainer.context
            TaskExecutor.execute(
                EventCallable(context, CommentHelper.getCurrentAweme(context), duration, 0),
                AppLogEventTracker.getExecutor(),
                null
            )
        }
        
        panelContainer.apply {
            // Reports the panel as not visible, with its measured height truncated to an int.
            statusPoster?.postStatus(false, measuredHeight.toFloat().toInt())
        }
        
        val registry = AppEventCenter.getInstance()
        val url = commentArgs.url
        val text = inputWatcher.text.toString()
        // Mention structs fall back to an empty list, so the close event always carries a list
        // with the draft text.
        val textExtras: List<TextExtraStruct> = inputWatcher.editText.mentionStructs ?: Collections.emptyList()
        registry.dispatchEvent(
            KeyValuePair(
                "close_comment_panel",
                Pair(url, CommentInputTextInfo(text, textExtras))
            )
        )
        
        // Sets the push delay to the last push time.
        InnerPushServiceProxy.INSTANCE.setPushDelay(InnerPushServiceProxy.INSTANCE.getLastPushTime())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // On restore from saved state, setVisible(true) runs the close path before super is
        // called.
        if (savedInstanceState != null) {
            setVisible(true)
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyFontScale(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching; the fragment manager adds the returned view.
        return inflater.inflate(R.layout.a0k, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingTask?.cancel()
    }

    /**
     * Undoes the observer, event-bus, account, follow and registry registrations made in
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        
        liveDataBinder.reset()
        AppEventCenter.getInstance().removeListener(this)
        EventBus.unregister("update_aweme", awemeUpdateListener)
        EventBus.unregister("update_profile_self", profileUpdateListener)
        AccountServiceDelegate.instance.removeLogoutListener(commentEventListener)
        FollowServiceProxy.instance.removeFollowStatusListener(followStatusListener)
        CommentPanelRegistry.registry.remove(rootContainer.context.hashCode())
    }

    override fun onPause() {
        super.onPause()
        // Paired with register in onResume.
        keyboardHelper?.unregister()
    }

    override fun onResume() {
        super.onResume()
        keyboardHelper?.register()
        applyFontScale((activity as? ContextThemeWrapper)?.resources?.configuration)
    }

    /**
     * Order matters here. Views are found first, then the helpers are built, then the registry
     * entry and observers are set up. bindAweme(true) needs all of these assigned, and
     * updateAdComment runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        rootContainer = view.findViewById(R.id.btm) as ViewGroup
        panelContainer = view.findViewById(R.id.cdn) as CommentPanelLayout
        commentInputBar = view.findViewById<View>(R.id.bt8) as CommentListView
        
        val mentionPanel = view.findViewById(R.id.cb0) as MentionPanelView
        if (CommentLoginDelay.isLoginDelayEnabled()) {
            mentionPanel.visibility = 8
        }
        loginPromptView = mentionPanel
        
        commentEditor = view.findViewById(R.id.c5f)
        adCommentContainer = commentInputBar.findViewById<ViewGroup>(R.id.btn)
        
        val homeService = HomePageServiceImpl.getHomePageService(false)
        // The default height goes straight into the layout params; later changes go through
        // animatePanelHeight.
        panelHeight = homeService.getDefaultPanelHeight()
        panelContainer.layoutParams.height = panelHeight
        panelContainer.visibleChangedListener = ExposeCallbackHandler(this, 83) as (Boolean) -> Unit
        
        rootContainer.setOnClickListener(CommentPanelClickListener(this, 41))
        
        val hostActivity = requireActivity()
        // Created here but only registered in onResume.
        keyboardHelper = KeyboardHeightListener(hostActivity, KeyboardCallback(this) as (Int) -> Unit)
        
        commentDataManager = CommentPermissionChecker(panelState.inputState)
        commentViewBinder = CommentActionHandler(
            panelState.inputState,
            panelState.userState,
            commentInputBar,
            loadTimeTracker
        )
        liveDataBinder = MentionSearchController(panelState.mentionState, loginPromptView)
        inputWatcher = InputWatcher(panelState.emojiState, commentEditor)
        
        adCommentFactory = AdCommentServiceImpl.getInstance().getCommentConfig()
        
        val panelDelegate = AwemeCardDelegate(
            this,
            commentViewBinder,
            liveDataBinder,
            inputWatcher,
            adCommentFactory
        )
        // Keyed by the context's hash code; onDestroyView removes the entry.
        CommentPanelRegistry.registry[context.hashCode()] = panelDelegate
        
        // the view lifecycle owner is not available in every state, fall back to the fragment
        val owner: LifecycleOwner = try { viewLifecycleOwner } catch (e: Exception) { this }
        
        // Observers tied to a LifecycleOwner are removed when that owner is destroyed.
        commentDataManager.callback.stateData.observe(owner, AppStateObserver(1))
        
        commentViewBinder.apply {
            commentData.awemeLive.observe(owner, ChangeObserver(commentViewBinder, 14))
            commentData.stateHolder.observe(owner, ChangeObserver(commentViewBinder, 15))
            commentData.commentLive.observe(owner, ChangeObserver(commentViewBinder, 16))
            commentData.replyLive.observe(owner, ChangeObserver(commentViewBinder, 17))
            commentData.visibleLive.observe(owner, ChangeObserver(commentViewBinder, 18))
            commentData.events.observe(owner, ChangeObserver(commentViewBinder, 19))
            commentData.totalCount.observe(owner, ChangeObserver(commentViewBinder, 20))
        }
        
        liveDataBinder.mentionRepository.items.observe(owner, ChangeObserver(liveDataBinder, 22))
        liveDataBinder.mentionRepository.status.observe(owner, ChangeObserver(liveDataBinder, 23))
        liveDataBinder.mentionRepository.count.observe(owner, ChangeObserver(liveDataBinder, 24))
        
        inputWatcher.apply {
            viewModel.status.observe(owner, ChangeObserver(inputWatcher, 11))
            viewModel.draft.observe(owner, ChangeObserver(inputWatcher, 12))
            // The input watcher itself receives the edit text's changes.
            editText.addTextChangedListener(inputWatcher)
        }
        
        // First bind: builds extraText from commentArgs and may open the editor for the opening
        // source.
        bindAweme(true)
        
        EventBus.register("update_aweme", awemeUpdateListener)
        EventBus.register("update_profile_self", profileUpdateListener)
        AccountServiceDelegate.instance.addLogoutListener(commentEventListener)
        FollowServiceProxy.instance.addFollowStatusListener(followStatusListener)
        AppEventCenter.getInstance().addListener(this)
        
        // Runs after the first bind, so the ad header sees the bound currentAweme.
        updateAdComment()
    }

    companion object {
        /**
         * Forwards a page status to the auto-scroll service; closePanel passes STATE_RESUME.
         */
        fun applyAutoScrollState(pageStatus: PageStatus) {
            AutoScrollServiceImpl.getInstance().setScrollListener(pageStatus)
        }
    }
}
