/*
 * Acts as the ad page's Spark container: it inflates the header and nav bar, adopts the page's web
 * view and wires statistics, bridge and config to it. onCreate reads the page context, and for
 * Spark pages it runs initBusiness. initBusiness parses the schema query, stores web or Lynx page
 * params on the host context, and applies the title, immersive, warning and nav-bar options. The
 * views are inflated lazily by the first getHeaderView, createView or onEvent call, and the header
 * setters dereference headerView, so they need that inflation first. onHide undoes visibility
 * tracking and pauses the web view.
 */
package app.feed

import app.feed.hybrid.VisibilityListener
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Observer
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Space
import android.widget.TextView
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.bullet.business.AdLynxStatBusiness
import com.ss.android.ugc.aweme.bullet.business.AdWebStatBusiness
import com.zhiliaoapp.musically.tg.R
import Y.ProfileObserver
import lambda.ReloadRunnable
import java.util.Objects

class HybridContainerView(@JvmField val businessHost: BulletContext) : SparkActivityWithCallbacks(), ShareTracker, ViewHolderProvider, Marker2{
    var headerView: View? = null
    var spacer: Space? = null
    @JvmField var activity: Activity? = null
    var rootView: View? = null
    @JvmField var webView: JsCallView? = null
    @JvmField var navBar: NavBarView? = null
    @JvmField var sparkContext: PageContext? = null
    @JvmField var webParams: OpenPageParams? = null
    var currentUrl: String? = null
    var historyUrls: List<String>? = null
    /** URL prefixes whose pages get their JS timers paused on stop (AdSparkLifecycle.onStop). */
    @JvmField var timerPauseUrls: List<String>? = null
    var adInfo: AdPreloadInfo? = null
    @JvmField var loadStartTime: Long = 0

    var pageTitle: String? = null
    @JvmField var touchDelegateState: Observer<Boolean>? = null
    @JvmField var isDefaultDelegate = false
    var webEventDelegate: GestureTouchHandler? = null
    /**
     * Volatile, so a write made on one thread is seen by readers on other threads.
     */
    @Volatile
    var isReleased = false
    var reloadRunnable: Runnable = ReloadRunnable(this, 337)
    /** The ad page's dismiss callback (AdLinkLauncher.setDismissCallback). */
    var retryTask: Runnable? = null
    /**
     * Kept as a single instance so that onHide hands removeListener the same object.
     */
    val visibilityListener = VisibilityListener(this)

    /**
     * Double-checked: the outer test skips locking once inflated, and the inner one stops a second
     * thread from inflating again. A null context leaves every view null.
     */
    private fun inflateView(context: Context?) {
        if (context != null && rootView == null) {
            synchronized(this) {
                if (rootView != null) {
                    return
                }
                activity = ContextUtils.getActivity(context)
                rootView = View.inflate(context, R.layout.xz, null)
                headerView = rootView!!.findViewById(R.id.cud)
                rootView!!.findViewById<View>(R.id.cf7)
                spacer = rootView!!.findViewById(R.id.cd7)
                navBar = rootView!!.findViewById(R.id.cqb)
            }
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    override fun onTitleChanged(title: String?) {
    }

    /**
     * 支持显示为分享或举报按钮
     */
    override fun setShareType(type: NavBtnType) {
        // Both buttons get click listeners on every call; only visibility depends on type, and any
        // other type leaves both visibilities unchanged.
        val mShareButton = headerView!!.findViewById<View>(R.id.bq3)
        val mReportButton = headerView!!.findViewById<View>(R.id.bq2)
        mReportButton.setOnClickListener(HeaderClickListener(this, 224))
        mShareButton.setOnClickListener(HeaderClickListener(this, 225))
        when (type) {
            NavBtnType.TYPE_SHARE -> mShareButton.visibility = View.VISIBLE
            NavBtnType.TYPE_REPORT -> {
                mReportButton.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun setOnReportClickListener(onReportClickListener: View.OnClickListener?) {
        headerView!!.findViewById<View>(R.id.c3j)
            .setOnClickListener(HeaderClickListener(this, 222))
    }

    override fun setOnShareClickListener(onShareClickListener: View.OnClickListener?) {
       headerView!!.findViewById<View>(R.id.c3k)
            .setOnClickListener(HeaderClickListener(this, 223))
    }

    override fun setReportVisible(visible: Boolean) {
        // Hiding uses GONE, so the button gives up its layout space.
        headerView!!.findViewById<View>(R.id.c3j)
            .visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String?) {
        // A null title becomes an empty string, which passes the prefix check below.
        val titleText = (title)?.toString() ?: ""
        // URL-like titles such as "about:blank" are dropped, and the previously shown title stays.
        if ( titleText.startsWith("http") || titleText.startsWith("https") || titleText.startsWith(
                    "about:"
                )) {
            return  // title 不应为http或https或about，如果是，return掉
        }
        headerView!!.findViewById<TextView>(R.id.d03).setText(title)
    }

    override fun setTitleColor(titleColor: Int) {
        headerView!!.findViewById<TextView>(R.id.d03).setTextColor(titleColor)
    }

    override fun setHeaderColor(color: Int) {
        headerView!!.setBackgroundColor(color)
    }

    override fun getHeaderView(context: Context?): View? {
        // Inflates lazily, so a null context on the first call makes this return null.
        inflateView(context)
        return headerView
    }

    override fun getLayoutId(): Int {
        return R.id.cq8
    }

    override fun getContainer(): ViewGroup? {
        return null
    }

    override fun createView(context: Context?): View {
        inflateView(context)
        // Throws NullPointerException when no view was ever inflated, for example after a null
        // context on the first call.
        return Objects.requireNonNull(rootView) as ViewGroup
    }

    override fun getRoot(): ViewGroup? {
        // Requires an earlier inflation, because rootView!! throws otherwise.
        return rootView!!.findViewById<ViewGroup>(R.id.cuf)
    }

    override fun onDestroy() {
    }

    /** The plain setter Java callers use; the field itself stays a @JvmField. */
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * Unlike setActivity, this also hands the activity to the host context.
     */
    fun attachActivity(activity: Activity) {
        this.activity = activity
        businessHost.setActivity(activity)
    }

    /**
     * Stops visibility updates, pauses the web view and marks both stat businesses hidden. It also
     * tells a pre-render business, if the host has one, that the web view was hidden.
     */
    fun onHide() {
        EventBusHolder.getBus().removeListener(visibilityListener)
        webView?.onPause()

        businessHost.getBusiness(AdWebStatBusiness::class.java)?.setHidden(true)
        businessHost.getBusiness(AdLynxStatBusiness::class.java)?.setHidden(true)

        PreRenderBusinessResolver.getPreRenderBusiness(businessHost)?.let { business ->
            business.dispatcher.dispatch("webViewDidHide", null)
        }
    }

    fun onPageStop() {
        businessHost.getBusiness(AdWebStatBusiness::class.java)?.onPageStop()
    }

    fun createJsCallback(): ActivityLifecycleHandler {
        // Returns a new AdSparkLifecycle on each call.
        return AdSparkLifecycle(this)
    }

    override fun onCreate(contextProviderFactory: HybridContainer) {
        val pageContext = contextProviderFactory.pageContext
        // Business setup and web view adoption happen only for Spark page contexts; the url update
        // at the end runs for every container.
        if (pageContext is SparkContext) {
            initBusiness(pageContext, contextProviderFactory)
            businessHost.getBusiness(AdLynxStatBusiness::class.java)?.onLoadSuccess()

            if (contextProviderFactory is JsCallView) {
                // Adopts the view only when it is not already the current one, so a repeated
                // onCreate with the same view skips the setup below.
                if (webView == null || webView != contextProviderFactory) {
                    val customWebView = contextProviderFactory as JsCallView

                    customWebView.setBackgroundColor(Color.TRANSPARENT)
                    webView = customWebView

                    customWebView.resumeTimers()

                    webView?.let {
                        val context = contextProviderFactory.pageContext as? SparkContext
                        // A missing context or missing extra params also installs the delegate,
                        // since only the exact value "1" opts out.
                        if (context?.extraParams?.get("hasWebViewTouchDelegate") != "1") {
                            (GestureTouchHandler(it, isDefaultDelegate)).also { webEventDelegate = it }?.let { it1 ->
                                it.setWebViewEventDelegate(it1)
                            }
                        }
                    }
                    AdServiceAccessor.getWebBridge()
                    AdServiceAccessor.getWebBridge()?.resumeAdWebView(this, webView)

                    webView?.let {
                        val setWebBridgeConfig = LandingConfigApplier(it, this, 7)
                        // Landing config is applied only when the loader returns one.
                        AdLandingPageConfigLoader.getConfig()?.let { config ->
                            setWebBridgeConfig.invoke(config)
                        }
                        // Only an explicit true enables autoplay; if changing the setting throws,
                        // the web view is set to require a user gesture.
                        if (webParams?.autoPlayAudio != null && webParams?.autoPlayAudio == true) {
                            try {
                                val settings = it.settings
                                AdServiceAccessor.getConfig()
                                settings.mediaPlaybackRequiresUserGesture =
                                        false // 如果设置为false，则说明Webview自动播放，反之返回true是手动播放
                            } catch (e: Exception) {
                                it.settings.mediaPlaybackRequiresUserGesture = true // 如果设置为false，则说明Webview自动播放，反之返回true是手动播放
                            }
                        }
                    }
                }
                // Runs for every JsCallView on each onCreate, including when that view was already
                // adopted.
                businessHost.addEventListener(HybridViewListener(contextProviderFactory))
            }
        }
        // Containers whose view is not a WebView reset currentUrl to null.
        currentUrl = (contextProviderFactory.containerView as? WebView)?.url
        AdServiceAccessor.getWebBridge()
    }

    override fun onEvent(contextProviderFactory: HybridContainer, url: String?) {
        // Hard cast: a page context that is not a PageContext throws ClassCastException.
        sparkContext = contextProviderFactory.pageContext as PageContext
        // Inflates from the container view's context, and does nothing if that view is missing.
        inflateView(contextProviderFactory.containerView?.context)
        currentUrl = url
        AdServiceAccessor.getWebBridge()
        // Only web containers push their bundle params to the host here; Lynx pages get theirs in
        // initBusiness.
        if (sparkContext?.requestHolder?.containerType === HybridContainerKind.WEB) {
            sparkContext?.extra(AdBundleModel::class.java)?.let { params ->
                businessHost.setWebState(params)
            }
        }
    }

    /**
     * Called from onCreate. The schema query is parsed into params, and the chosen page params
     * become the host's web state and drive the options below.
     */
    fun initBusiness(newContext: PageContext, factory: HybridContainer) {
        sparkContext = newContext
        newContext.setMode(1)

        val params = UrlParamUtils.toMap(newContext.schema)
        val containerType = newContext.requestHolder?.containerType
        if (containerType != null) {
            var state: BaseModel? = when (containerType) {
                HybridContainerKind.WEB -> {
                    // webParams is assigned only in this branch, so a Lynx page keeps whatever an
                    // earlier call left.
                    newContext.extra(AdBundleModel::class.java).also { webParams = it }
                }
                HybridContainerKind.LYNX -> {
                    newContext.extra(LynxPageParams::class.java).also {
                        // Each Lynx call adds a new observer to foregroundObservers and overwrites
                        // touchDelegateState.
                        touchDelegateState = ProfileObserver(
                            factory,
                            73
                        )
                        ActivityTracker.foregroundObservers.add(touchDelegateState!!)
                    }
                }
                else -> return
            }
            // A null page params object skips every option below.
            state?.let { pageParams ->
                adInfo = AdPreloadInfoFactory.create(UrlParamUtils.toMap(newContext.schema))

                businessHost.setWebState(pageParams)
                businessHost.setLifecycleListener(adInfo)

                // With no title in the schema, the web title or an empty string is stored instead.
                if (TextUtils.isEmpty(params["title"])) {
                    newContext.putParam("title", (webParams?.webTitle ?: ""))
                }

                // immersive_mode=1 forces use_ordinary_web to 0.
                if (params["immersive_mode"] == "1") {
                    newContext.putParam("use_ordinary_web", "0")
                }

                // SPARK 传了沉浸式或者 urlmodel 中有沉浸式的标记
                val openPageParams = pageParams as? OpenPageParams
                // Either flag pads the nav bar top by the status bar height; if navBar is not
                // inflated yet, no padding is applied.
                if (openPageParams?.immersiveMode == true || adInfo?.bundleNavBarStatusPadding == true) {   // 如果包含沉浸式标签, 则顶部补足statusbar高度
                    navBar?.setPadding(0, StatusBarHelper.getStatusBarHeight(AppEnvironmentHolder.application), 0, 0)
                }

                // The dialog uses the stored activity, and its negative button has an empty
                // handler.
                if (webParams?.showNotOfficialContentWarning == true) {
                    CustomAlertDialogBuilder((activity))
                        .setMessage(R.string.dqd)
                        .setNegativeButton(R.string.ct9) { _, _ -> }
                        .create().show()
                }

                // hide_nav_bar=1 hides both the header and the spacer with GONE.
                if (params["hide_nav_bar"] == "1")  {
                   if (headerView != null) {
                       DensityUtils.setVisibility(headerView, View.GONE)
                   }
                    DensityUtils.setVisibility(spacer, View.GONE)
                }
            }
        }
    }
}
