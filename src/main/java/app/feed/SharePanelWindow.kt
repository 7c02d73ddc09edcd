/*
 * Builds and shows a full-width share popup for one Aweme. The constructor does most of the work:
 * it inflates the layout, loads the video cover and builds the platform list from stored per-user
 * data or from the share config. It then drops unavailable and hidden platforms, may reorder the
 * list, gives it to a horizontal RecyclerView and posts a delayed task. showPanel displays the
 * window, slides the panel in and logs show events using that list and uniqueId. reportShareVideo
 * logs a click with its position from indexOfPlatform. onStart and onStop shrink or restore the
 * window rather than dismissing it.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import lambdas.MergedRunnable
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.api.IIMService
import com.ss.android.ugc.aweme.im.service.IMServiceImpl
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.share.model.SharePlatformModel
import com.zhiliaoapp.musically.tg.R
import org.json.JSONObject

/**
 * 分享面板弹窗，展示可用的分享平台列表。
 */
class SharePanelWindow(
    val activity: Activity,
    val aweme: Aweme,
    val enterFrom: String,
    val enterMethod: String,
) : PopupWindow(activity), FragmentShowHideListener {

    /**
     * Set once in the constructor to the final sorted list, so the adapter and both event reports
     * see the same order.
     */
    var platforms: List<SharePlatformModel>? = null
    /**
     * Fixed for the window's lifetime: aid, author uid and creation time in ms joined by dashes,
     * sent as unique_id in show_panel_function.
     */
    val uniqueId = aweme.aid + "-" + aweme.author.uid + "-" + System.currentTimeMillis()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper 5000 ms after construction.
     */
    val autoDismissTask = MergedRunnable(this, 243)
    /**
     * True only after showAtLocation succeeds in showPanel; onStart and onStop act on it.
     */
    var isPanelShown = false
    var panelView: SharePanelView? = null
    var slideView: View? = null

    companion object {
        // Set once the panel has been shown
        // 面板已展示
        var sPanelVisible = false
        /**
         * showPanel sets sPanelVisible to true; this class never clears it.
         */
        val visible: Boolean get() = sPanelVisible
        // Platforms that don't require app installation (always shown)
        // 无需安装检查的平台
        private val noInstallCheckKeys = listOf(
            SharePlatform.Copy.key, SharePlatform.Email.key, SharePlatform.More.key, SharePlatform.SMS.key
        )
        // Platforms hidden from the panel
        // 隐藏的平台
        private val hiddenPlatformKeys = listOf(
            SharePlatform.Instagram.key, SharePlatform.InstagramStory.key, SharePlatform.Snapchat.key,
            SharePlatform.WhatsappStatus.key, SharePlatform.Zalo.key
        )
        // Platforms reported with the video share form; all others use the URL form
        // 以视频形式分享的平台，其余为链接形式
        private val orderedPlatformKeys = listOf(
            SharePlatform.Facebook.key, SharePlatform.Email.key, SharePlatform.Instagram.key,
            SharePlatform.InstagramStory.key, SharePlatform.KakaoTalk.key, SharePlatform.Snapchat.key,
            SharePlatform.WhatsApp.key, SharePlatform.WhatsappStatus.key, SharePlatform.Zalo.key,
            SharePlatform.More.key
        )

        /**
         * Check whether a platform app is installed (or does not need checking).
         * 检查平台应用是否已安装
         */
        fun isPlatformAvailable(platform: SharePlatformModel?, pm: PackageManager): Boolean {
            // The order of checks matters: a null platform is unavailable, and Message is judged
            // by IM login and debug state before the no-install list is consulted.
            if (platform == null) return false
            if (platform.key?.key == SharePlatform.Message.key) {
                val imService: IIMService = IMServiceImpl.getInstance()
                return imService.isLoggedIn() && !imService.isDebugMode()
            }
            if (platform.key?.key in noInstallCheckKeys) {
                return true
            }
            // Any other platform counts as available only if its package is installed;
            // getPackageInfo throws for a missing package, which yields false.
            return try {
                pm.getPackageInfo(platform.packageName, 0)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    init {
        // With a transparent background only the inflated layout is visible; the window spans the
        // screen width and wraps its height.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = DensityHelper.getScreenWidth(activity)
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        contentView = LayoutInflater.from(activity).inflate(R.layout.a56, null)
        panelView = contentView.findViewById(R.id.cj6)

        val anchorIcon = contentView.findViewById<AnchorIconView>(R.id.coq)
        // The cover is requested at 46 by 72 dp, converted to pixels for this activity.
        ImageLoader.reloadUrlModel(
            anchorIcon,
            aweme.video?.cover,
            DensityHelper.dpToPx(activity, 46f).toInt(),
            DensityHelper.dpToPx(activity, 72f).toInt()
        )

        slideView = contentView.findViewById(R.id.bxa)
        // The listeners receive the window itself, so panel close and click events come back to
        // it.
        panelView?.anchorView = slideView
        panelView?.closeListener = PanelDismissListener(this)
        panelView?.clickDispatcher = PanelClickListener(this)

        val pView = panelView
        if (pView != null) {
            val rv = pView.findViewById<RecyclerView>(R.id.coz)
            if (rv != null) {
                rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                val pm = activity.packageManager
                // Without a PackageManager no install checks can run, so the list stays empty.
                val available: List<SharePlatformModel> = if (pm != null) {
                    val accountManager = AccountManager.getInstance()
                    val uid = accountManager.uid ?: ""
                    var loaded = loadPlatforms(uid)
                    // A user with no saved list falls back to the list saved without a uid suffix,
                    // for example "share_platforms42" and then "share_platforms".
                    if (loaded.isEmpty() && uid.isNotEmpty()) {
                        loaded = loadPlatforms("")
                    }
                    run {
                        // A non-empty stored list containing a special platform is used as is;
                        // otherwise the list is rebuilt from the share config.
                        if (!loaded.isEmpty() && SharePlatformStore.hasSpecialPlatform(loaded)) {
                            loaded.filter { p -> isPlatformAvailable(p, pm) }
                        } else {
                            val shareConfig = ShareConfigManager.getInstance().config
                            val configuredKeys = shareConfig?.sharePlatforms?.mapNotNull { it.platformId }
                                ?: emptyList<String>()
                            val knownPlatformKeys = PlatformMap.getPlatformModels().entries.map { it.key.key }
                            // Each configured id is mapped through PlatformKeyParser and
                            // PlatformMap. Ids that PlatformMap does not know are dropped, so the
                            // config order is kept but unknown entries vanish.
                            val merged = configuredKeys.mapNotNull { key ->
                                PlatformMap.getPlatformModels()[PlatformKeyParser.findByValue(key)]
                                    ?.takeIf { knownPlatformKeys.contains(key) }
                            }
                            merged.filter { p -> isPlatformAvailable(p, pm) }
                        }
                    }.filter { p -> p.key?.key !in hiddenPlatformKeys }
                } else {
                    ArrayList()
                }
                // Sort by configured order if available
                // 按配置顺序排序
                var sorted = SharePanelHelper.filterConfiguredPlatforms(available, true)
                // Reordering is applied only when aceEnable is true and a non-empty
                // overrideChannelSort exists. sortedWith is stable, so platforms the comparator
                // treats as equal keep their filtered order.
                if (!sorted.isNullOrEmpty()) {
                    val aceSetting = AceShareChannelSettings.getSetting()
                    if (aceSetting?.aceEnable == true) {
                        val sortOrder = AceShareChannelSettings.getSetting()?.overrideChannelSort
                        if (!sortOrder.isNullOrEmpty()) {
                            sorted = sorted.sortedWith(ListComparator(sortOrder))
                        }
                    }
                }
                // Assigned even if the sort step returned an empty list; showPanel and
                // indexOfPlatform treat a null list as empty.
                platforms = sorted
                rv.adapter = PlatformAdapter(this@SharePanelWindow, sorted)
            }
        }

        // Run the delayed task after 5 seconds
        // 5秒后执行延时任务
        mainHandler.postDelayed(autoDismissTask, 5000L)
    }

    override fun onStart() {
        val defaultTab = PageState.defaultTab
        // Restores the window only when it has been shown and the default tab is HOME or CREATION.
        if (!isPanelShown || ("HOME" != defaultTab && "CREATION" != defaultTab)) {
            return
        }
        val contentView = getContentView()
        if (contentView != null) {
            contentView.visibility = View.VISIBLE
        }
        // Resizes to the full screen width and 94 dp high, forcing the update so the hidden 1x1
        // state is replaced.
        update(0, 0, DisplayUtils.getScreenWidth(PlayerKitAppContext.application), DensityHelper.dpToPx(activity, 94f).toInt(), true)
    }

    override fun onStop() {
        val defaultTab = PageState.defaultTab
        // Hides when the panel is shown and the default tab is neither HOME nor CREATION, or when
        // a FragmentActivity reports it is on home; otherwise it returns early.
        if (!isPanelShown || ("HOME" == defaultTab || "CREATION" == defaultTab)) {
            val activity = this.activity
            if (activity !is FragmentActivity || !HomeStateHolder.of(activity).isHomeVisible()) {
                return
            }
        }
        val contentView = getContentView()
        if (contentView != null) {
            contentView.visibility = View.GONE
        }
        // The window shrinks to 1x1 and hides rather than dismissing, so onStart can bring it back
        // without showing it again.
        update(0, 0, 1, 1, true)
    }

    fun showPanel() {
        try {
            // The negative offset of the status bar height moves the window up so that it starts
            // at the top edge of the screen.
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, -DensityHelper.getStatusBarHeight(activity))
            // Both flags are set only after showAtLocation returns. If it throws, the catch leaves
            // them false.
            isPanelShown = true
            sPanelVisible = true
            val sv = slideView
            if (sv != null) {
                val translationY: Float = sv.translationY
                // Slides the panel from its current translationY to 0 over 300 ms; starting at 0
                // means no visible motion.
                ObjectAnimator.ofFloat(sv, "translationY", translationY, 0f).apply {
                    duration = 300L
                    start()
                }
            }
            AppEventLogger.logMap("share_panel_show", mapOf(
                Pair("show_reason", "publish_then_share")
            ))
            val v3Data = JSONObject()
            v3Data.put("enter_from", enterFrom)
            v3Data.put("enter_method", "publish_then_share")
            v3Data.put("item_type", "2")
            v3Data.put("item_id", aweme.aid)
            val currentPlatforms = platforms ?: emptyList()
            // Each entry is key, 1-based position and enabled flag, e.g. key k at index 0 that is
            // not disabled gives "k_1_1"; a disabled one gives "k_1_0".
            val iconKeys = currentPlatforms.mapIndexed { idx, p ->
                "${p.key?.key ?: ""}_${idx + 1}_${if (p.disabled) "0" else "1"}"
            }
            v3Data.put("icon_list", iconKeys)
            v3Data.put("unique_id", uniqueId)
            AppEventLogger.logEventV3("show_panel_function", v3Data)
        } catch (e: Exception) {
            // Failures while showing or reporting are ignored
            // 忽略展示或上报中的异常
        }
    }

    /** Loads the saved platform list for the given uid. */
    private fun loadPlatforms(uid: String): List<SharePlatformModel> {
        // The stored list is read under "share_platforms" plus the uid. A parse that returns null
        // yields an empty list.
        val key = "share_platforms$uid"
        val json = LoaderFactory.createLoader(activity, "").getParam(key)
        return SharePlatformStore.parsePlatforms(json) ?: emptyList()
    }

    fun indexOfPlatform(platformKey: String?): Int {
        // Returns 1-based positions. A missing key gives -1 + 1 = 0, and a null list gives -2 + 1
        // = -1.
        val index = platforms?.indexOfFirst { it.key?.key == platformKey } ?: -2
        return index + 1
    }

    fun reportShareVideo(clickedPlatform: SharePlatformModel?) {
        val clickedKey = clickedPlatform?.key?.key
        val urlShareIndex = orderedPlatformKeys.indexOf(clickedKey)
        // Any key found in orderedPlatformKeys reports the VIDEO form; a missing or null key
        // reports URL.
        val shareForm = if (urlShareIndex != -1) ShareForm.VIDEO else ShareForm.URL
        val videoData = JSONObject().apply {
            this.put("platform", clickedPlatform?.key?.key ?: "")
            this.put("enter_method", "publish_then_share")
            if ("homepage_hot" == this@SharePanelWindow.enterFrom) {
                // play_mode is added only when the panel was opened from homepage_hot.
                this.put("play_mode", AutoScrollManager.currentModeName())
            }
            this.put("group_id", aweme.aid)
            this.put("author_id", aweme.author.uid)
            this.put("is_self", "1")
            this.put("share_form", shareForm.formName)
            this.put("has_activation_text", if (!ActivationFlag.enabled) "0" else "1")
            this.put("platform_order", indexOfPlatform(clickedPlatform?.key?.key).toString())
            // Adds the Aweme's common parameters last, after the fields set above.
            AwemeEventUtils.addAwemeParams(this, aweme)
        }
        AppEventLogger.logEventV3("share_video", videoData)
    }
}
