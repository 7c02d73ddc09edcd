/*
 * Hosts a page, named by a schema string from the fragment arguments, inside a bottom-sheet
 * dialog. The view is a rounded frame holding a SparkFragmentLayout. onCreate reads the arguments
 * into panelParam and schema and applies the theme; onCreateView or preload then builds the layout
 * and starts the load once. The load callbacks set the loaded and failed flags, notify the
 * PanelLifecycleCallback and report a load status. showPanel and onDismiss push and pop panel
 * types on the AutoScrollManager stacks and dispatch page states. Events go through pageProxy:
 * they are queued while it is unreleased and delivered straight to its host after that.
 */
package app.feed

import com.google.gson.JsonObject
import androidx.fragment.app.FragmentManager

import Y.ACallableS0S1100000_1
import lambdas.PlaybackEventRunnable

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import com.bytedance.hybrid.spark.SparkContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.pagestate.PageStatesServiceImpl
import com.zhiliaoapp.musically.tg.R

import java.util.LinkedHashMap

open class HalfDialogFragment : BaseBottomSheetDialogFragment(), UriOpenListener, MediaPlayerHandle {
    /**
     * Set by onOpen and cleared by the other open callbacks; while either this or loaded is true,
     * onCreateView and preload reuse rootLayout instead of building it again.
     */
    var failed: Boolean = false
    var bulletView: SparkFragmentLayout? = null
    @JvmField var rootLayout: RoundCornerFrameLayout? = null
    var loaded: Boolean = false
    @JvmField var panelParam: LoginRequestConfig? = null
    var schema: String? = null
    private var listener: PanelLifecycleCallback? = null
    var fullScreen: Boolean = false
    /**
     * Zero means no override: onResume then uses panelParam.height as the peek height.
     */
    @JvmField var targetHeight: Int = 0
    var liveMode: Boolean = false
    var lifecycleHelper: KeyboardHeightListener? = null
    /** Whether the sheet moves with the soft keyboard (KeyboardChangeFunction); off unless a caller sets it. */
    @JvmField var adjustForKeyboard: Boolean = false
    var isDarkTheme: Boolean = false
    /**
     * Nulled by release, after which sendEvent and sendShowEvent do nothing.
     */
    var pageProxy: LynxPageProxy? = LynxPageProxy()
    private val bid: Lazy<String?> = LazyFactory.create<String?>(StringTable.get(707))
    /**
     * Reset in onCreate and appended to the page URL by addTimestamp.
     */
    var startTime: Long = System.currentTimeMillis()

    final override fun onClose(uri: Uri?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        // Must run before updateStyle, because it copies darkTheme from panelParam into
        // isDarkTheme, which picks the style.
        this.initParams()
        this.updateStyle()
        listener?.onCreated(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A layout built earlier by preload, with its load already reported, is returned as is.
        if (!loaded && !failed) {
            this.initView(this.requireContext())
        }
        // A view can have only one parent, so a reused rootLayout still attached to an earlier
        // dialog's container is detached before it is returned.
        val parent = rootLayout?.getParent() as? ViewGroup
        parent?.removeView(rootLayout)
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return
        // Created for each new view; onResume registers it, and onPause and onDestroyView
        // unregister it.
        lifecycleHelper = KeyboardHeightListener(activity, KeyboardChangeFunction(this) as (Int) -> Unit)
    }

    /**
     * RESUME pushes this panel's type onto nextItems and compares the two stack tops. Example:
     * showPanel pushed OTHER onto previousItems; on dismiss OTHER is pushed onto nextItems, the
     * tops match, both are popped, suspension ends and the state is dispatched. PAUSE dispatches
     * first, then pushes the type onto previousItems and suspends.
     */
    private fun updatePageState(status: PageStatus) {
        if (PageStatus.STATE_RESUME === status) {
            AutoScrollManager.nextItems.push(this.getPanelType())

            // nextItems was just pushed, so this is always this panel's type.
            val panelTypeSecBack = if (AutoScrollManager.nextItems.isEmpty())
                null
            else
                AutoScrollManager.nextItems.peek()
            val panelTypeMainBack = if (AutoScrollManager.previousItems.isEmpty())
                null
            else
                AutoScrollManager.previousItems.peek()

            // The stacks no longer match: drop the secondary one and keep only the top primary entry
            if (panelTypeSecBack?.ordinal != panelTypeMainBack?.ordinal) {
                AutoScrollManager.nextItems.clear()
                if (!AutoScrollManager.previousItems.isEmpty()) {
                    val `val` = AutoScrollManager.previousItems.pop()
                    AutoScrollManager.previousItems.clear()
                    AutoScrollManager.previousItems.push(`val`)
                }
                // This early return skips both setSuspended(false) and dispatchState.
                return
            }

            if (!AutoScrollManager.nextItems.isEmpty()) {
                AutoScrollManager.nextItems.pop()
            }
            if (!AutoScrollManager.previousItems.isEmpty()) {
                AutoScrollManager.previousItems.pop()
            }
            PageStatesServiceImpl.getInstance().setSuspended(false)
        }
        PageStatesServiceImpl.getInstance().dispatchState(PageStateWrapper(status))

        if (PageStatus.STATE_PAUSE === status) {
            AutoScrollManager.previousItems.push(this.getPanelType())
            PageStatesServiceImpl.getInstance().setSuspended(true)
        }
    }

    private fun initView(context: Context) {
        this.initParams()
        val tmpParam = checkNotNull(panelParam)
        // A cacheable panel that already has a layout skips inflation and only re-binds the proxy
        // host below.
        if (!tmpParam.cacheable || rootLayout == null) {
            rootLayout =
                LayoutInflater.from(context).inflate(R.layout.a0l, null, false) as RoundCornerFrameLayout
            rootLayout?.setBackgroundColor(Color.WHITE)
            val radii = DensityUtils.dp2px(context, 5.0f)
            // Only the two top corners are rounded, by 5dp; the bottom edge sits on the screen
            // edge.
            rootLayout?.setRadii(radii, radii, 0.0f, 0.0f)
            rootLayout?.setWillNotDraw(false)
            bulletView = rootLayout?.findViewById(R.id.bt_)
            pageProxy?.setLynxHost(bulletView)
            rootLayout?.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tmpParam.height))
            val temp = schema
            val tmpBullet = bulletView
            if (temp != null && tmpBullet != null) {
                val lynxListener = BlankPlayerCallback(this)
                // When this check passes, the load runs 40ms later as a runnable; otherwise the
                // timestamped URL is loaded at once.
                if (SdkChecker.isAtLeast(16)) {
                    val pageTask = PlaybackEventRunnable(tmpBullet, lynxListener, temp, this, 1)
                    val lynxTimeout = (OfflineModeKeySettingH.keySettingH.value as Number).toInt()
                    // A setting value of 1 posts to the shared main handler; any other value posts
                    // on bulletView's own queue.
                    if (lynxTimeout == 1) {
                        MainHandlerHolder.handler.postDelayed(pageTask, 40L)
                    } else {
                        bulletView?.postDelayed(pageTask, 40L)
                    }
                } else {
                    val url = addTimestamp(temp)
                    val proxy = pageProxy
                    val openListener: UriOpenListener
                    // With a proxy, the proxy receives the open callbacks and has this fragment as
                    // its delegate; without one, the fragment receives them itself.
                    if (proxy != null) {
                        proxy.delegate = this
                        openListener = proxy
                    } else {
                        openListener = this
                    }
                    tmpBullet.loadUrl(
                        url,
                        null as Bundle?,
                        lynxListener,
                        openListener,
                        false
                    )
                }
            }
        }
        pageProxy?.setLynxHost(bulletView)
    }

    private fun sendLifecycleEvent(name: String) {
        // The event is built and sent on a background executor, not on the calling thread.
        TaskExecutor.submit(ACallableS0S1100000_1(this, name, 31), BackgroundExecutors.executor(), null)
    }

    /**
     * Each field is read only once. A missing or wrongly typed "panel_param" argument throws, so
     * the fragment must be created with arguments holding a LoginRequestConfig under that key.
     */
    private fun initParams() {
        if (panelParam == null) {
            panelParam = arguments?.getSerializable("panel_param") as? LoginRequestConfig
                ?: throw RuntimeException("")
            this.isDarkTheme = panelParam!!.darkTheme
            this.fullScreen = panelParam!!.fullScreen
        }
        if (schema == null) {
            val arguments1 = arguments
            // Both missing arguments and a missing key yield an empty string, so schema is never
            // null afterwards.
            schema = arguments1?.getString("bullet_schema", "") ?: ""
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(savedInstanceState)
        // The show listener is cleared again in release.
        dialog.setOnShowListener(HalfDialogShowListener(this))
        return dialog
    }

    /**
     * Lets a caller build the layout and start the load before the dialog is shown; it uses the
     * same guard as onCreateView.
     */
    final override fun preload(context: Context) {
        if (!loaded && !failed) {
            this.initView(context)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onHidden(expanded: Boolean) {
    }

    override fun onCancel(dialog: DialogInterface) {
        bulletView?.onEvent(HalfDialogCancelEvent())
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, so the page-state stacks are settled before the page and
        // the listener hear of the close.
        this.updatePageState(PageStatus.STATE_RESUME)
        super.onDismiss(dialog)
        bulletView?.onEvent(HalfDialogClosedEvent())
        listener?.onDismissed(this)
    }

    final override val sessionId: String?
        get() = bid.value

    override fun dismissPanel() {
        try {
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            // The listener is still notified when dismiss() throws; otherwise onDismiss does it.
            listener?.onDismissed(this)
        }
    }

    /**
     * After this, sendEvent, getLabel and the open callbacks' listener calls have nothing to act
     * on. The proxy is released here; onDestroy checks isReleased, so the proxy is not released
     * twice.
     */
    final override fun release() {
        val d = this.getDialog()
        d?.setOnShowListener(null)
        listener = null
        pageProxy?.release()
        pageProxy = null
        bulletView?.release()
        bulletView = null
    }

    final override val type: HalfScreenPanelType
        get() = getPanelType()

    /**
     * Tries panelParam, then the raw arguments, then OTHER. showPanel can run before onCreate has
     * filled panelParam, so the arguments fallback is needed there.
     */
    fun getPanelType(): HalfScreenPanelType {
        val current = panelParam
        if (current != null) {
            return current.panelType
        }
        val param = arguments?.getSerializable("panel_param") as? LoginRequestConfig
        val type = param?.panelType
        if (type != null) {
            return type
        }
        return HalfScreenPanelType.OTHER
    }

    open fun updateStyle() {
        this.setStyle(0, if (isDarkTheme) R.style.ls else R.style.lp)
    }

    /**
     * Returns null when the dialog is not a BottomSheetBase or has no bvj container.
     */
    fun getBehavior(): BottomSheetBehavior<*>? {
        val dialog = this.getDialog() as? BottomSheetBase
        if (dialog != null) {
            val container = dialog.findViewById<FrameLayout>(R.id.bvj)
            if (container != null) {
                return BottomSheetBehavior.from(container)
            }
        }
        return null
    }

    open fun sendShowEvent() {
        if (pageProxy != null) {
            // Goes through sendEvent, so it is queued while the proxy is unreleased.
            sendEvent(EventFactory.newRecord("half_dialog_show", LinkedHashMap<String, Any>()))
        }
    }

    fun addTimestamp(temp: String?): String? {
        return UrlParamUtils.appendPageCreateTime(
            temp,
            startTime
        )
    }

    /**
     * Subclasses may override this, but the result of the super call must be a BottomSheetBase or
     * the cast throws.
     */
    open fun createDialog(savedInstanceState: Bundle?): BottomSheetBase {
        return super.onCreateDialog(savedInstanceState) as BottomSheetBase
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val dialogState = savedInstanceState.getBundle("android:savedDialogState")
            if (dialogState != null) {
                // These are the keys DialogFragment uses for its saved dialog. A dialog that was
                // showing when the state was saved is dismissed rather than restored.
                if (dialogState.getBoolean("android:dialogShowing")) {
                    dismiss()
                }
            }
        }
        super.onActivityCreated(savedInstanceState)
    }

    final override fun bindData(param: LoginRequestConfig) {
        val current = panelParam
        // Only darkTheme is taken from the new param, and only when it differs; all other fields
        // of param are ignored.
        if (current != null && param.darkTheme != current.darkTheme) {
            current.darkTheme = param.darkTheme
            isDarkTheme = param.darkTheme
            updateStyle()
        }
    }

    override fun onOpen(uri: Uri?) {
        // Setting failed stops onCreateView and preload from building the layout again.
        failed = true
    }

    override fun onOpenWithView(uri: Uri?, view: View?) {
        loaded = true
        failed = false
        listener?.onOpened(this)
    }

    final override fun onOpenWithTag(uri: Uri?, errMsg: String?) {
        // Clearing both flags lets the next onCreateView or preload rebuild and reload. The load
        // status is reported as 1 together with the error message.
        loaded = false
        failed = false
        val event: String = UltraRateKeys.panelPageLoadRateKey
        val param = EventParamsBuilder().also {
            it.put("error_msg", errMsg.toString())
            it.put("uri", uri.toString())
            try {
                // schema is added on a best-effort basis: if put throws EventParamException, the
                // event is sent without it.
                it.put("schema", schema)
            } catch (ignored: EventParamException) {
            }
        }.build()
        AsyncMonitor.reportStatus(event, 1, param)
    }

    override fun onCloseWithView(uri: Uri?, view: View?) {
        listener?.onClosed(this)
        val event: String = UltraRateKeys.panelPageLoadRateKey
        val param = EventParamsBuilder().also {
            it.put("uri", uri.toString())
            try {
                it.put("schema", schema)
            } catch (ignored: EventParamException) {
            }
        }.build()
        // A successful close reports status 0. For a WebView page, a callback bound to that view
        // is then installed on the sheet behavior.
        AsyncMonitor.reportStatus(event, 0, param)
        if (view is WebView) {
            val behavior = getBehavior()
            if (behavior != null) {
                behavior.setBottomSheetCallback(
                    BottomSheetWebCallback(
                        behavior,
                        this,
                        view
                    )
                )
            }
        }
    }

    final override fun getLabel(): String? {
        return bulletView?.getLabel()
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.getDialog()
        if (dialog != null) {
            // The click listener is attached on each start if the dialog holds a cwe view.
            val peek = dialog.findViewById<View?>(R.id.cwe)
            peek?.setOnClickListener(
                SharedViewClickDispatcher(
                    this,
                    0xa6
                )
            )
        }
    }

    fun setPeekHeight(height: Int) {
        // Heights of zero or less are ignored.
        if (height <= 0) return
        val behavior: BottomSheetBehavior<*> = this.getBehavior() ?: return
        // State 3 is BottomSheetBehavior.STATE_EXPANDED. The sheet is expanded even when the peek
        // height is already equal.
        behavior.setState(3)
        if (behavior.getPeekHeight() != height) {
            behavior.setPeekHeight(height)
        }
    }

    final override fun isShowing(): Boolean {
        val dialog = this.getDialog()
        return dialog != null && dialog.isShowing()
    }

    override fun onResume() {
        // panelParam!! depends on initParams having run in onCreate. Example: targetHeight 0 and
        // panelParam.height 600 give a peek height of 600.
        val peekHeight: Int = if (targetHeight == 0) panelParam!!.height else targetHeight
        this.setPeekHeight(peekHeight)
        super.onResume()
        this.sendLifecycleEvent("lynxview_appeared")
        lifecycleHelper?.register()
    }

    override fun onPause() {
        super.onPause()
        this.sendLifecycleEvent("lynxview_disappeared")
        lifecycleHelper?.unregister()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when release has already nulled or released the proxy.
        if (pageProxy != null && !pageProxy!!.isReleased) {
            pageProxy!!.release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleHelper?.unregister()
    }

    /**
     * While the proxy is unreleased, events wait in pendingEvents, with at most one per name.
     * Example: queue [show, a], send show again, and the queue becomes [a, show]. Once released,
     * each event goes straight to the proxy's host.
     */
    final override fun sendEvent(event: AdPageEvent) {
        val proxy = pageProxy
        if (proxy != null) {
            if (!proxy.isReleased) {
                // Queue the event, replacing a pending one with the same name
                val iterator = proxy.pendingEvents.iterator()
                while (iterator.hasNext()) {
                    val pendingEvent = iterator.next()
                    if (TextUtils.equals(event.name, pendingEvent.name)) {
                        iterator.remove()
                        break
                    }
                }
                proxy.pendingEvents.add(event)
                return
            }
            proxy.lynxHost?.getLabel()
            proxy.lynxHost?.onEvent(event)
        }
    }

    /**
     * Drops the first pending event whose name equals name, so it will not be delivered. It does
     * nothing when there is no proxy or no match.
     */
    final override fun onTextChanged(name: String) {
        val proxy = pageProxy
        if (proxy != null) {
            val iterator = proxy.pendingEvents.iterator()

            while (iterator.hasNext()) {
                val event = iterator.next()
                if (TextUtils.equals(name, event.name)) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    final override fun setListener(listener: PanelLifecycleCallback) {
        this.listener = listener
    }

    final override fun onPageScrollStateChanged(height: Int, duration: Int, fullscreen: Boolean) {
        // fullScreen changes at once, before the height animation starts.
        fullScreen = fullscreen
        if (rootLayout != null) {
            val params = rootLayout?.getLayoutParams() ?: return
            // Animates from the layout's current height to the requested one. Each frame goes to
            // AnimatorUpdateDispatcher, and the end listener receives the final height.
            val animator = ValueAnimator.ofInt(params.height, height).setDuration(duration.toLong())
            animator.addUpdateListener(AnimatorUpdateDispatcher(this, 0xe))
            animator.addListener(PanelAnimationEndListener(this, height))
            animator.start()
        }
    }

    override fun showPanel(manager: FragmentManager, tag: String?) {
        // A fragment that is already added is not shown again.
        if (!this.isAdded) {
            try {
                show(manager, tag)
                // Recorded only after show returns; if show throws, the error is swallowed and no
                // PAUSE state is pushed.
                this.updatePageState(PageStatus.STATE_PAUSE)
            } catch (e: Throwable) {
            }
        }
    }

    override fun onResult(result: PageContextResultHolder) {
        val holder = result.result
        // liveMode stays unchanged when there is no result, and becomes false when the result is
        // not a SparkContext.
        if (holder != null) {
            val sparkContext = holder as? SparkContext
            liveMode = if (sparkContext != null) {
                val schemaParam = sparkContext.L(-1)
                schemaParam != null && schemaParam.LLJL == 1
            } else {
                false
            }
        }
    }
}
