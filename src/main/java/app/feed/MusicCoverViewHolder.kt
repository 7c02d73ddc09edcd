/*
 * Binds the music-cover area of a feed item. setAweme decides whether the click area shows at all,
 * then whether the animated musicVisualizer or the static coverView and placeholderView are
 * visible, and picks an image source for them: a cached local file, offline-mode text, or the
 * remote UrlModel. setAweme stores the item in currentAweme, which onHiddenChanged, bindCover and
 * onClick read later, so it must run before they can do anything useful. bindCover either loads
 * the image at once through loadCover or posts a BindImageRunnable, depending on
 * CoverLoadOptimization. onClick checks the bound item, reports it, shares the music and queues a
 * click event.
 */
package app.feed

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.bytedance.ies.dmt.ui.touch.TouchAlphaListener
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.IHomePageService
import com.ss.android.ugc.aweme.base.SetImageResourceRunnable
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.MainActivity
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.offlinemode.api.IOfflineModeService
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl
import com.bytedance.ies.abmock.SettingsManager
import com.zhiliaoapp.musically.tg.R
import java.io.File

/**
 * Music cover component of a feed item: shows the music cover, the music visualizer
 * or a placeholder, and handles clicks on it.
 */
class MusicCoverViewHolder(holder: BaseViewHolder) : AbsFeedComponent(holder), View.OnClickListener {

    val coverView: DraweeImageView
    val musicVisualizer: AwemeCoverView
    val placeholderView: ImageButtonView
    var currentAweme: Aweme? = null
    /**
     * Lazily computed default cover resource id, read only through getDefaultCoverRes.
     */
    val coverResLazy = LazyFactory.create(StartupTask(5))

    /** Counts the cover loads bindCover starts. */
    val imageMonitor = CoverLoadMonitor()
    /**
     * Holder view from which init looks up the four child views.
     */
    val root: View

    override fun createHelper(): DefaultViewScaler {
        return ButtonSizeStrategy()
    }

    override fun getMainView(): View {
        return coverView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        val eligible = currentAweme?.let { AwemeFilter.isEligible(it) } ?: false
        // The click area shows only when the item is not eligible and hidden is false. For
        // example, not eligible and hidden false gives VISIBLE, while any eligible item stays
        // GONE.
        clickArea.visibility = if (eligible) View.GONE else if (hidden) View.GONE else View.VISIBLE
    }

    override fun canShow(aweme: Aweme): Boolean {
        // Also accepts items carrying promotional music that the base check would reject.
        return super.canShow(aweme) || aweme.withPromotionalMusic
    }

    override fun getVisibleViews(): List<View> {
        return listOf(coverView, placeholderView, musicVisualizer)
    }

    override fun getAnchorView(): View {
        return clickArea
    }

    override fun setAweme(aweme: Aweme) {
        // The start time is handed to reportEvent at the end. Eligible items return before that,
        // so they are never reported.
        val startTime = System.currentTimeMillis()
        super.setAweme(aweme)
        this.currentAweme = aweme

        // Eligible items skip all cover binding, the touch listener and reportEvent.
        if (AwemeFilter.isEligible(aweme)) {
            clickArea.visibility = View.GONE
            return
        }

        clickArea.visibility = View.VISIBLE
        val music = aweme.music

        // The labelled block lets each branch leave with return@bindCovers and still reach the
        // touch listener and reportEvent below.
        run bindCovers@{
            // When the page was entered from the music page, the cover keeps its layout space as
            // INVISIBLE, the other views are GONE, and the click listener is removed.
            if (TextUtils.equals(getParam("enter_from"), "music")) {
                placeholderView.visibility = View.GONE
                coverView.visibility = View.INVISIBLE
                musicVisualizer.visibility = View.GONE
                clickArea.setOnClickListener(null)
                return@bindCovers
            }
            val adCoverRes = R.drawable.aff
            // Blocked music gets only the static fallback image, but the click listener stays so
            // onClick can show its blocked-music toast.
            if (music != null && AwemeChecks.isBlockedMusic(music)) {
                coverView.visibility = View.VISIBLE
                placeholderView.visibility = View.GONE
                musicVisualizer.visibility = View.GONE
                ImageLoader.postFallbackResource(coverView, if (!aweme.isAd()) getDefaultCoverRes() else adCoverRes)
                clickArea.setOnClickListener(this)
                return@bindCovers
            }
            // In visualizer mode the visualizer is rebound only when the aid changed. Its bitmap
            // is cleared before the highlighted icon is bound.
            if (isMusicCoverEnabled()) {
                musicVisualizer.visibility = View.VISIBLE
                coverView.visibility = View.INVISIBLE
                placeholderView.visibility = View.GONE
                val visualizer = musicVisualizer
                val bound = currentAweme
                if (bound != null) {
                    if (visualizer.aweme?.aid != bound.aid) {
                        visualizer.aweme = bound
                    }
                    visualizer.bitmap = null
                    IconCache.INSTANCE.bindIconWithHighlight(visualizer, bound.isAd(), false)
                    // Any exception from invalidate is printed and swallowed.
                    try {
                        visualizer.invalidate()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                musicVisualizer.visibility = View.GONE
                coverView.visibility = View.VISIBLE
                placeholderView.visibility = View.GONE
                ImageLoader.postFallbackResource(coverView, if (!aweme.isAd()) getDefaultCoverRes() else R.drawable.aff)
                if (BoolExpHolder.isEnabled()) {
                    placeholderView.visibility = View.GONE
                }
            }

            // Without music the placeholder stays hidden and clicks are disabled, so onClick is
            // never reached for this item.
            if (music == null) {
                placeholderView.visibility = View.GONE
                clickArea.setOnClickListener(null)
                return@bindCovers
            }
            clickArea.setOnClickListener(this)
            val coverThumb = music.coverThumb ?: return@bindCovers
            // A cover counts as valid if its uri is non-empty, or if urlList holds at least one
            // non-empty entry. For example, uri "" with urlList ["", "x"] is valid, while uri null
            // with an empty list returns early.
            val hasValidCover = if (!TextUtils.isEmpty(coverThumb.uri)) true else {
                val urlList = coverThumb.urlList
                !urlList.isNullOrEmpty() && urlList.any { !TextUtils.isEmpty(it) }
            }
            if (!hasValidCover) {
                return@bindCovers
            }

            // In visualizer mode the bitmap is fetched straight into the visualizer, and only for
            // music that passes isNotPlaceholderMusic. The placeholder is never bound on this
            // path.
            if (isMusicCoverEnabled()) {
                if (isNotPlaceholderMusic(music)) {
                    val visualizer = musicVisualizer
                    if (visualizer.aweme?.aid != aweme.aid) {
                        visualizer.aweme = aweme
                    }
                    val awemeMusic = aweme.music
                    if (awemeMusic != null && awemeMusic.coverThumb != null) {
                        IconCache.INSTANCE.bindIcon(visualizer, false)
                        ImageLoader.fetchBitmap(aweme.music.coverThumb, 0, 0, BitmapConsumer<Bitmap>(visualizer) as AsyncValueCallback<Bitmap>)
                    }
                }
                return@bindCovers
            }

            val bound = currentAweme
            val aid = bound?.aid
            // Because && binds tighter than ||, a local file URI is used when aid is non-empty and
            // either removeCoverIfCached returns true, or cached covers exist, cover download is
            // enabled and the music file exists. Otherwise the offline service supplies the path
            // for the two offline entry sources, and any other source gives null.
            val coverPath: String? = if (!aid.isNullOrEmpty() &&
                (CoverFileCache.removeCoverIfCached(aid, CoverType.MUSIC_COVER) ||
                    CoverFileCache.hasCachedCovers(bound) &&
                    PlayerStartupSettings.isCoverDownloadEnabled() &&
                    CoverFileCache.fileExists(CoverFileCache.getMusicPath(aid)))) {
                // The path is read again from currentAweme; a null path yields a null coverPath.
                val musicPath = CoverFileCache.getMusicPath(currentAweme?.aid)
                if (musicPath == null) null else Uri.fromFile(File(musicPath)).toString()
            } else {
                when (getParam("enter_from")) {
                    "offline_mode", "data_free_videos" -> {
                        val service: IOfflineModeService = OfflineModeServiceImpl.getInstance()
                        service.getOfflineText(ImageCacheType.MUSIC_COVER, currentAweme?.aid)
                    }
                    else -> null
                }
            }

            // Music with an empty ownerId shows its cover in coverView at 49dp instead of in the
            // placeholder.
            if (TextUtils.isEmpty(music.ownerId)) {
                bindCover(music.coverThumb, coverView, coverPath)
                placeholderView.visibility = View.GONE
                return@bindCovers
            }

            // With no local or offline path and BoolExpHolder on, the cases below stop before the
            // placeholder is made visible. The home-feed case leaves it GONE, as set earlier; the
            // other cases make it INVISIBLE.
            if (coverPath.isNullOrEmpty() && BoolExpHolder.isEnabled()) {
                offlineScene.getContext()
                // A failure to read the settings counts as non-legacy mode.
                val legacyMode = try {
                    SettingsManager.instance.isLegacyMode()
                } catch (e: Exception) {
                    false
                }
                if (!legacyMode && isOnHomeFeedTab()) {
                    return@bindCovers
                }
                if ("Tik Toker" == music.authorName) {
                    placeholderView.visibility = View.INVISIBLE
                    return@bindCovers
                }
                // This compares avatarThumb.uri, whereas isNotPlaceholderMusic compares
                // coverThumb.uri against the same constant.
                if ("musically-maliva-obj/1594805258216454" == music.avatarThumb?.uri) {
                    placeholderView.visibility = View.INVISIBLE
                    return@bindCovers
                }
                if (isNewCoverEnabled() && !isNotPlaceholderMusic(music)) {
                    placeholderView.visibility = View.INVISIBLE
                    return@bindCovers
                }
            }

            // All remaining cases show the cover in the 27dp placeholder. Unless the load
            // optimization is on, coverView also gets the default resource.
            placeholderView.visibility = View.VISIBLE
            bindCover(music.coverThumb, placeholderView, coverPath)
            if (!CoverLoadOptimization.isEnabled()) {
                ImageLoader.postFallbackResource(coverView, if (!aweme.isAd()) getDefaultCoverRes() else adCoverRes)
            }
        }

        // The listener goes on clickArea only, with all three views and an alpha of 0.75f passed
        // to TouchAlphaListener.
        val touchViews = arrayOf<View>(clickArea, coverView, placeholderView)
        touchViews[0].setOnTouchListener(TouchAlphaListener(touchViews, 0.75f))
        reportEvent("music_cover", startTime)
    }

    /**
     * Does nothing for a null UrlModel. The placeholder target loads at 27dp and any other target
     * at 49dp.
     */
    private fun bindCover(urlModel: UrlModel?, targetView: View?, ossUrl: String?) {
        if (urlModel == null) return

        val isPlaceholder = targetView == placeholderView
        val size = if (isPlaceholder && targetView != null) DensityUtils.dp2px(27.0) else DensityUtils.dp2px(49.0)
        // The target must be a DraweeImageView, or this cast throws.
        val draweeView = targetView as DraweeImageView

        draweeView.hierarchy.setFadeDuration(0)
        val bound = currentAweme
        // coverView always gets the default or ad resource first, whichever view is the target.
        ImageLoader.postResource(
            coverView as? CustomViewBase,
            if (bound != null && !bound.isAd()) getDefaultCoverRes() else R.drawable.aff
        )

        // Outside new-cover mode, the target also shows the default cover until the real image
        // arrives.
        if (!isNewCoverEnabled()) {
            ImageLoader.postDrawable(draweeView, getDefaultCoverRes())
        }

        imageMonitor.markLoaded()
        ImageUrlReporter.reportUrl(urlModel, "fyp_album_cover")

        // With the optimization on, the image loads synchronously. Otherwise the same loadCover
        // arguments go into a runnable posted on the target view.
        if (CoverLoadOptimization.isEnabled()) {
            loadCover(draweeView, urlModel, size, size, ossUrl)
            return
        }
        draweeView.post(BindImageRunnable(draweeView, urlModel, size, size, ossUrl))
    }

    private fun getDefaultCoverRes(): Int {
        // The lazy value is unboxed as a Number; its first read happens in init.
        return (coverResLazy.value as Number).toInt()
    }

    override fun onFirstAttach() {
    }

    /**
     * Only a ButtonSizeStrategy, which createHelper returns, gets a fixed 24x24dp entry for
     * placeholderView, keyed by the view's hashCode, before the scale is applied.
     */
    override fun onHelperReady(strategy: ViewScaler?) {
        super.onHelperReady(strategy)
        val buttonStrategy = strategy as? ButtonSizeStrategy
        if (buttonStrategy != null) {
            val sizes = buttonStrategy.sizeMap
            val key = placeholderView?.hashCode() ?: 0
            sizes.put(key, ViewSizeModel(DensityUtils.dp2px(24.0), DensityUtils.dp2px(24.0)))
            buttonStrategy.applyScale(placeholderView)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Clicks are ignored while neither the static cover nor the visualizer is visible.
        if (coverView.visibility != View.VISIBLE && musicVisualizer.visibility != View.VISIBLE) return

        val a = currentAweme ?: return
        val music = a.music ?: return

        if (AwemeChecks.isBlockedMusic(music)) {
            ToastUtils.makeText(offlineScene.getContext(), R.string.cfv).show()
            return
        }

        // While the offline gate applies, the click does nothing more.
        if (OfflineModeGate.shouldEnterOffline(offlineScene)) return

        val aid = a.aid
        // When handleBlockedClick consumes the click, only the ad event is reported, and even that
        // is skipped for a promotional-music ad opened from homepage_hot.
        if (handleBlockedClick(v, a)) {
            // Promotional ad music on the hot feed is not reported
            if (a.isAd() && a.withPromotionalMusic && TextUtils.equals(getParam("enter_from"), "homepage_hot")) {
                return
            }
            AdEventReporter.report(a)
            return
        }

        val enterFrom = getParam("enter_from")
        AdEventReporter.report(a)

        MusicShareHelper.shareMusic(music, aid, enterFrom, a.musicBeginTime, a.musicEndTime)

        // Missing ids become empty strings so the event always gets non-null fields.
        val groupId = a.aid ?: ""
        val authorUid = a.getAuthorUid() ?: ""
        val musicId = music.id.toString()
        val textProvider = getComponent(FeedTextProvider::class.java)
        val text = if (textProvider != null) textProvider.buildText(a.aid ?: "") ?: "" else ""

        var eventExtra = ""
        // eventExtra takes the first anchor's id only when that anchor's type is 28. For example,
        // [type 28, id "A"] gives "A", while any other type, or a null id, gives "".
        if (a.anchors != null && ListUtils.firstOrNull(a.anchors) != null) {
            if (ListUtils.firstOrNull(a.anchors)!!.type == 28) {
                if (a.anchors != null && ListUtils.firstOrNull(a.anchors) != null) {
                    eventExtra = ListUtils.firstOrNull(a.anchors)!!.id ?: eventExtra
                }
            } else {
                eventExtra = ""
            }
        }

        // The click event runs on the app-log executor, off the caller's thread.
        TaskExecutor.execute(
            MusicCoverClickEvent<Any>(enterFrom, groupId, authorUid, musicId, text, eventExtra),
            AppLogEventTracker.getExecutor(),
            null
        )
    }

    val clickArea: View

    init {
        this.root = holder.getView()
        this.coverView = root.findViewById(R.id.cbz)
        this.musicVisualizer = root.findViewById(R.id.cc0)
        this.placeholderView = root.findViewById(R.id.cc1)
        this.clickArea = root.findViewById(R.id.cc3)

        // This relies on coverResLazy being initialised above. Kotlin runs property initialisers
        // and init blocks in declaration order, so moving this block higher would read an unset
        // lazy.
        val resId = getDefaultCoverRes()
        // Initially the cover shows the default image and the placeholder is INVISIBLE, until
        // setAweme rebinds them.
        ImageLoader.runOnMainThread(SetImageResourceRunnable(coverView, resId))
        coverView.visibility = View.VISIBLE
        placeholderView.visibility = View.INVISIBLE
    }

    companion object {
        @JvmStatic
        fun loadCover(targetView: CustomViewBase, urlModel: UrlModel?, width: Int, height: Int, ossUrl: String?) {
            // A non-empty ossUrl takes priority and loads as ARGB_8888; otherwise the view reloads
            // from the UrlModel at the given size.
            if (!ossUrl.isNullOrEmpty()) {
                ImageLoader.loadUrlConfig(targetView, ossUrl, width, height, Bitmap.Config.ARGB_8888, 3)
                return
            }
            ImageLoader.reloadUrlModel(targetView, urlModel, width, height)
        }

        fun isNotPlaceholderMusic(music: Music): Boolean {
            // Returns false when either the author name or the cover thumb uri equals its
            // constant.
            return "Tik Toker" != music.authorName &&
                "musically-maliva-obj/1594805258216454" != music.coverThumb?.uri
        }

        @JvmStatic
        fun isNewCoverEnabled(): Boolean {
            // Requires both BoolExpHolder and AlbumCoverFlag equal to 1.
            return BoolExpHolder.isEnabled() && (AlbumCoverFlag.flag.value as Number).toInt() == 1
        }

        @JvmStatic
        fun isOnHomeFeedTab(): Boolean {
            val service: IHomePageService? = HomePageServiceImpl.getHomePageService(false)
            val feedTabName = service?.getFeedSceneName()
            // True only when MainActivity is current and the feed scene is "feed" or "follow",
            // ignoring case. A missing service gives a null name and so false.
            return ActivityTracker.instance.getCurrentActivity() is MainActivity &&
                ("feed".equals(feedTabName, true) || "follow".equals(feedTabName, true))
        }

        fun isMusicCoverEnabled(): Boolean {
            // Requires both BoolExpHolder and MusicCoverFlag equal to 1.
            return BoolExpHolder.isEnabled() && (MusicCoverFlag.flag.value as Number).toInt() == 1
        }
    }
}
