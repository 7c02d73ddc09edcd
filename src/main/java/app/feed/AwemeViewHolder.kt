/*
 * Binds a profile grid cell for a video item: the cover image, a play-count overlay, an optional
 * corner tag, a privacy or badge icon, and a notice that replaces the overlay on the current
 * user's prohibited or under-review videos. onBind loads the cover only when its URI differs from
 * the one cached in a view tag, then calls bindAweme, which decides which overlay views are
 * visible. While the view is attached, the holder stays in FeedAwemeDispatcher.listeners, so
 * onAwemeChanged can rebind when an updated item with the same aid is dispatched. View tags under
 * R.id.ct6, ct5 and ct8 cache the last applied state, so a rebind with unchanged data skips
 * reloading.
 */
package app.feed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.zhiliaoapp.musically.tg.R

/**
 * The listener supplies pageType and isPersonalHomepage, which choose the tag type, the cover
 * loading path and the page source string sent to AwemeTaskLauncher.
 */
class AwemeViewHolder(view: View, @JvmField val listener: ProfileWorksViewModel) :
    BaseItemViewHolder<Any>(view),
    View.OnAttachStateChangeListener,
    FeedAwemeChangeListener {

    lateinit var container: View
    lateinit var coverImage: CustomViewBase
    lateinit var typeBadge: View
    lateinit var gradientOverlay: View
    lateinit var tagView: TagView
    lateinit var playIcon: TuxIconView
    lateinit var playCountText: TuxTextView
    lateinit var privacyIcon: TuxIconView
    lateinit var noticeImage: ImageView
    lateinit var noticeView: View
    lateinit var noticeText: TuxTextView

    init {
        // The container height is set to PopupSizeHelper.getPopupMaxHeight(), so each cell gets
        // that height whatever the layout declares.
        container = view.findViewById<View>(R.id.btm).apply {
            val params = layoutParams
            params.height = PopupSizeHelper.getPopupMaxHeight()
            layoutParams = params
        }
        coverImage = view.findViewById(R.id.c6e)
        typeBadge = view.findViewById(R.id.c6o)
        gradientOverlay = view.findViewById<View>(R.id.coo).apply {
            val params = layoutParams
            // The overlay takes 12/33 of the container height in integer arithmetic; for a max
            // height of 660 this gives 660 * 12 / 33 = 240. Multiplying before dividing keeps the
            // fraction from truncating to zero.
            params.height = PopupSizeHelper.getPopupMaxHeight() * 12 / 33
            layoutParams = params
            // A linear gradient from a fully transparent to a half-opaque version of the same
            // colour darkens only the bottom strip that holds the play count.
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors = intArrayOf(
                    Color.parseColor("#00161823"),
                    Color.parseColor("#80161823")
                )
            }
        }
        tagView = view.findViewById(R.id.cxl)
        playIcon = view.findViewById(R.id.c6p)
        playCountText = view.findViewById(R.id.cxc)
        privacyIcon = view.findViewById(R.id.c6k)
        noticeImage = view.findViewById(R.id.c6l)
        noticeView = view.findViewById(R.id.ca6)
        noticeText = view.findViewById(R.id.cxf)
        val clickListener: View.OnClickListener = OpenAwemeClickListener(this)
        // The ripple background is applied only on API 23 and above; older versions keep the
        // container's existing background.
        if (Build.VERSION.SDK_INT >= 23) {
            ViewStyler.setRippleBackground(container)
        }
        container.setOnClickListener(clickListener)
        // Attach and detach callbacks add this holder to FeedAwemeDispatcher and remove it again.
        view.addOnAttachStateChangeListener(this)
        if (LocalTestFeatureFlags.isRealApi()) {
            view.setOnLongClickListener(AwemeDebugLongClickListener(this))
        }
    }

    /**
     * Called from both onBind and onAwemeChanged, so each branch sets the visibility of the views
     * it controls instead of relying on earlier state.
     */
    private fun bindAweme(aweme: Aweme) {
        val status = aweme.status
        // Prohibited or under-review videos of the current user show a notice instead of the stats overlay.
        val isSystemDeleted = if (status?.isProhibited == true) {
            isSelfAweme(aweme)
        } else {
            val reviewResult = status?.reviewResult
            if (reviewResult?.reviewStatus == 1) {
                isSelfAweme(aweme)
            } else {
                false
            }
        }

        if (isSystemDeleted) {
            noticeView.visibility = View.VISIBLE
            noticeText.visibility = View.VISIBLE
            // A missing or empty coverNotice falls back to R.string.cu6.
            val notice = aweme.status?.reviewResult?.coverNotice ?: ""
            noticeText.text = if (notice.isEmpty()) {
                context.getString(R.string.cu6)
            } else {
                notice
            }
            gradientOverlay.visibility = View.GONE
            tagView.visibility = View.GONE
            playIcon.visibility = View.GONE
            playCountText.visibility = View.GONE
            privacyIcon.visibility = View.GONE
            noticeImage.visibility = View.GONE
            // Returning here skips the tag and privacy sections, so their cached tags keep the
            // values from the last full bind.
            return
        }

        noticeView.visibility = View.GONE
        noticeText.visibility = View.GONE
        gradientOverlay.visibility = View.VISIBLE
        playIcon.visibility = View.VISIBLE
        playCountText.visibility = View.VISIBLE
        // A missing statistics object shows a count of 0.
        playCountText.text = CountFormatter.format(aweme.statistics?.playCount ?: 0L)

        // The first matching case wins: 1 for the user's own eligible items when
        // OwnAwemeTagSetting is non-zero, 2 for pinned items when pageType is 0, otherwise 0. An
        // own, eligible, pinned item therefore gets 1.
        val tagType = when {
            AwemeFilter.isEligible(aweme) && isSelfAweme(aweme) && OwnAwemeTagSetting.getValue() != 0 -> 1
            aweme.isTop() && listener.pageType == 0 -> 2
            else -> 0
        }
        val currentTagType = tagView.getTag(R.id.ct6) as? Int
        // The tag view is only changed when the computed type differs from the cached one, so for
        // type 1 the launcher runs on a change of type rather than on every rebind.
        if (currentTagType == null || tagType != currentTagType) {
            tagView.setTag(R.id.ct6, tagType)
            when (tagType) {
                1 -> {
                    tagView.setText(R.string.cuz)
                    tagView.setTagBackgroundColor(ContextCompatUtils.getColor(context, R.color.ns))
                    tagView.visibility = View.VISIBLE
                    AwemeTaskLauncher.launchAwemeTaskWithTag(aweme, getPageSource())
                }
                2 -> {
                    tagView.setText(R.string.c_y)
                    tagView.setTagBackgroundColor(ContextCompatUtils.getColor(context, R.color.oq))
                    tagView.visibility = View.VISIBLE
                }
                else -> tagView.visibility = View.GONE
            }
        }

        val privateStatus = aweme.status?.privateStatus
        // privateStatus 2 maps to the group icon (1) and 1 to the lock icon (2); any other value,
        // including null, falls through to the badge check below.
        val visibility = when (privateStatus) {
            2 -> 1
            1 -> 2
            else -> null
        }
        if (visibility != null) {
            // The tag remembers the icon already set so it is not reloaded on rebind.
            val currentVisibility = privacyIcon.getTag(R.id.ct5) as? Int
            when (visibility) {
                1 -> {
                    if (currentVisibility == null || currentVisibility != 1) {
                        privacyIcon.setIconRes(R.raw.icon_view_group)
                    }
                    privacyIcon.visibility = View.VISIBLE
                    noticeImage.visibility = View.GONE
                }
                2 -> {
                    if (currentVisibility == null || currentVisibility != 2) {
                        privacyIcon.setIconRes(R.raw.icon_view_lock)
                    }
                    privacyIcon.visibility = View.VISIBLE
                    noticeImage.visibility = View.GONE
                }
            }
            privacyIcon.setTag(R.id.ct5, visibility)
            // A private item returns here, so it never shows the badge from the eligibility check.
            return
        }

        // The badge for other users' eligible items needs OtherAwemeBadgeSetting to be exactly 1,
        // and the launcher runs on every bind that reaches this branch.
        if (AwemeFilter.isEligible(aweme) && !isSelfAweme(aweme) && OtherAwemeBadgeSetting.getValue() == 1) {
            noticeImage.setImageResource(R.drawable.ae_)
            noticeImage.visibility = View.VISIBLE
            privacyIcon.visibility = View.GONE
            AwemeTaskLauncher.launchAwemeTaskWithTag(aweme, getPageSource())
        } else {
            privacyIcon.visibility = View.GONE
            noticeImage.visibility = View.GONE
        }
    }

    /**
     * Chooses the page source string passed to AwemeTaskLauncher from whether the listener reports
     * a personal homepage.
     */
    private fun getPageSource(): String {
        return if (listener.isPersonalHomepage()) {
            "personal_homepage"
        } else {
            "others_homepage"
        }
    }

    /**
     * The dispatcher notifies every attached holder, and only a holder whose current item has the
     * same aid rebinds.
     */
    override fun onAwemeChanged(aweme: Aweme) {
        val currentAweme = item as Aweme?
        if (currentAweme?.aid != aweme.aid) {
            return
        }
        bindAweme(aweme)
    }

    override fun onBind(item: Any, payloads: List<Any>?) {
        val aweme = item as Aweme
        val cover = aweme.video?.cover
        if (aweme.video != null && cover != null) {
            val currentUrl = coverImage.getTag(R.id.ct8) as? UrlModel
            // Covers are compared by uri only, so a new UrlModel with the same uri does not reload
            // the image.
            if (cover.uri != currentUrl?.uri) {
                coverImage.setTag(R.id.ct8, cover)
                if (listener.isPersonalHomepage()) {
                    // On the personal homepage the URL is reported as "profile_video_cover" and
                    // loaded with one of two tags depending on FrescoCacheFlag; other homepages
                    // use plain loadUrlModel.
                    ImageUrlReporter.reportUrl(cover, "profile_video_cover")
                    if (FrescoCacheFlag.isEnabled()) {
                        ImageLoader.loadWithTag(coverImage, cover, "profile_fresco_cache")
                    } else {
                        ImageLoader.loadWithTag(coverImage, cover, "profile_fresco_ab_default")
                    }
                } else {
                    ImageUrlReporter.reportUrl(cover, "others_homepage_video_cover")
                    ImageLoader.loadUrlModel(coverImage, cover)
                }
            }
        } else {
            // The tag holds a colour resource id instead of a UrlModel, so on the next bind the
            // `as? UrlModel` cast yields null and any real cover loads.
            coverImage.setTag(R.id.ct8, R.color.n3)
            ImageLoader.postFallbackResource(coverImage, R.color.n3)
        }
        if (CoverBadgeFlag.isEnabled()) {
            // The badge is only updated while CoverBadgeFlag is enabled and shows for awemeType
            // 150; otherwise it keeps its previous visibility.
            typeBadge.visibility = if (aweme.awemeType == 150) View.VISIBLE else View.GONE
        }
        bindAweme(aweme)
    }

    companion object {
        @JvmStatic
        fun isSelfAweme(aweme: Aweme): Boolean {
            val accountService = AccountManager.getAccountService()
            val currentUid = accountService?.getUid() ?: return false
            return TextUtils.equals(currentUid, aweme.getAuthorUid())
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // The contains check keeps a repeated attach from registering the holder twice.
        if (!FeedAwemeDispatcher.listeners.contains(this)) {
            FeedAwemeDispatcher.listeners.add(this)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // filter copies the matches into a new list first, so removal does not happen while
        // listeners itself is being iterated; matching is by identity.
        FeedAwemeDispatcher.listeners
            .filter { it === this }
            .forEach { FeedAwemeDispatcher.listeners.remove(it) }
    }
}
