/*
 * Feeds a ViewPager with one page per aweme, choosing a view holder class from each aweme's type
 * and recycling page views by that type. instantiateItem takes a cached view, or a spare one for
 * reusable types, or else builds a new holder; it then binds the aweme and attaches the view.
 * destroyItem puts the view back into its type cache and pauses its holder. It detaches the view
 * from the pager unless the view is reusable and allowed to stay attached. The aweme list lives in
 * awemeStore, and setAwemes, insertAweme and removeAwemeById change it and then call
 * notifyDataSetChanged.
 */
package app.feed

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friends.viewholder.FriendsViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.LiveUnavailableViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.NotSupportViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.RsCardViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.SpecFeedBannerViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.restricted.RestrictedModeViewHolder
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.relation.RecUserBigCardViewHolder
import com.zhiliaoapp.musically.tg.R
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

open class FeedPagerAdapter(@JvmField val viewHolderContext: PageArgs) : PagerAdapter() {

    var autoPlayEnabled = false
    @JvmField
    var pagerReady = false
    /** Whether the feed has more items to load after these. */
    @JvmField
    var hasMore = false
    /**
     * cachedChildCount and cachedItemCount hold the container child count and the type-1 cache
     * size seen at the last finishUpdate.
     */
    var cachedChildCount = 0
    var cachedItemCount = 0
    val awemeStore = AwemeListHolder()
    @JvmField
    val recycledViewsByType = LinkedHashMap<Int, MutableList<View>>()
    /**
     * Holder last bound for each aid; destroyItem looks up video holders here to see whether they
     * need detaching.
     */
    val holdersByAwemeId = LinkedHashMap<String, BaseViewHolder>()
    /**
     * Runnables that releaseHolder cancels on the main handler for the holder being released.
     */
    val pendingRunnables = LinkedHashMap<BaseViewHolder, Runnable>()
    val mainHandler: LazyValue<Handler> = LazyFactory.create(ConstantArrayLookup.getArr(669))
    /**
     * True when the ul_feed_cover_opt_exp test value is 1; destroying the current page is then
     * deferred to the main handler.
     */
    var coverOptEnabled = false
    // Views of reusable types kept aside once the per-type cache already holds two
    val spareViews = ArrayList<View>()

    init {
        ABTestManager.getInstance()
        coverOptEnabled = ABTestManager.getInt(true, "ul_feed_cover_opt_exp", 0) == 1
    }

    /**
     * The checks run in order, so a restricted aweme is 301 whatever its awemeType, and a referral
     * fake is 9997 before its type is looked at. The listed awemeType values map to themselves,
     * isNewType gives 0, photo mode gives 2, and everything else, including a missing aweme, gives
     * 1.
     */
    private fun getItemType(position: Int): Int {
        val aweme = awemeStore.getAwemeAt(position) ?: return 1
        when {
            ProtectionServiceImpl.getInstance().isRestricted(aweme) -> return 301
            aweme.isReferralFakeAweme -> return 9997
            aweme.awemeType == 101 -> return 101
            aweme.awemeType == 201 -> return 201
            aweme.awemeType == 9995 -> return 9995
            aweme.awemeType == 9998 -> return 9998
            aweme.awemeType == 9996 -> return 9996
            AwemeStatusChecker.isNewType(aweme) -> return 0
            aweme.isPhotoMode -> return 2
            else -> return 1
        }
    }

    private fun getMainHandler(): Handler {
        return mainHandler.value
    }

    /**
     * Returns the first position whose aweme aid matches the view holder's aweme aid by reference
     * (===). Otherwise it returns -2, PagerAdapter.POSITION_NONE, so the pager drops the page.
     */
    override fun getItemPosition(item: Any): Int {
        val holder = getHolder(item as View)
        for (i in 0 until getCount()) {
            val aweme = if (awemeStore.awemeList != null) {
                awemeStore.awemeList!![i]
            } else {
                null
            }
            if (holder != null && aweme?.aid === holder.aweme?.aid) {
                return i
            }
        }
        return -2
    }

    fun getAweme(position: Int): Aweme? {
        return awemeStore.getAwemeAt(position)
    }

    /**
     * Returns the first aweme that AwemeStatsSender matches against the update, or null when the
     * update or its id is empty.
     */
    fun findAweme(update: AwemeUpdate?): Aweme? {
        if (update == null || TextUtils.isEmpty(update.awemeId)) {
            return null
        }
        for (i in 0 until getCount()) {
            val aweme = if (awemeStore.awemeList != null) {
                awemeStore.awemeList!![i]
            } else {
                null
            } ?: continue
            if (AwemeStatsSender.matches(aweme, update, FeedEventDispatcher(this))) {
                return aweme
            }
        }
        return null
    }

    /**
     * A view is taken first from its type cache, then from spareViews when the type is reusable.
     * Only when both are empty is a new holder built and stored as the view's tag, which the other
     * methods read back to find the holder.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val type = getItemType(position)
        var views = recycledViewsByType[type]
        val reusable = canReuseType(type)
        views?.size
        var view = views?.run {
            if (isEmpty()) null else removeAt(0)
        }
        if ((view == null) && reusable) {
            view = spareViews.run {
                if (isEmpty()) null else removeAt(0)
            }
        }
        var viewHolder: BaseViewHolder
        if (view == null) {
            recycledViewsByType[1]?.size
            val itemType = getItemType(position)
            viewHolder = when (itemType) {
                0 -> NotSupportViewHolder(viewHolderContext)
                2 -> PhotoModeViewHolder(viewHolderContext)
                // When the live service returns no holder, a LiveUnavailableViewHolder is used
                // instead, the aweme's type is rewritten to 201, and an error event is logged.
                101 -> LiveServiceProvider.get().createViewHolder(viewHolderContext, container)?.let { liveHolder ->
                    liveHolder as BaseViewHolder
                } ?: LiveUnavailableViewHolder(viewHolderContext).also {
                    awemeStore.getAwemeAt(position)?.let { aweme -> aweme.awemeType = 201 }
                    val eventData = JSONObject()
                    eventData.put("error_msg", "live view holder is null")
                    EventLogger.logEvent("ttlive_feed_null_holder_error", eventData, null, null)
                }
                301 -> RestrictedModeViewHolder(viewHolderContext)
                9995 -> RsCardViewHolder(viewHolderContext)
                9996 -> FriendsViewHolder(viewHolderContext)
                9997 -> SpecFeedBannerViewHolder(viewHolderContext)
                9998 -> RecUserBigCardViewHolder(viewHolderContext)
                else -> VideoViewHolder(viewHolderContext)
            }
            viewHolder.init()
            view = viewHolder.getView()
            view.setTag(R.id.bzv, viewHolder)
        } else {
            recycledViewsByType[1]?.size
            val tag = view.getTag(R.id.bzv)
            if (tag == null) {
                throw NullPointerException("")
            } else {
                viewHolder = tag as BaseViewHolder
                // A reused video holder is set to not playing when preload is enabled.
                if (PreloadSwitch.isEnabled() && viewHolder is VideoViewHolder) {
                    viewHolder.setPlaying(false)
                }
            }
        }
        val aweme = awemeStore.getAwemeAt(position)
        if (aweme != null) {
            // Records the holder under the aid so destroyItem can find it later.
            holdersByAwemeId[aweme.aid] = viewHolder
            if (aweme.awemeType != 101 && aweme.awemeType != 9996) {
                viewHolder.bind(aweme, position)
            } else {
                viewHolder.bind(aweme, position)
            }
        }
        // Non-reusable views are pulled from any old parent before being added. A reusable view
        // may still be a child of this container after destroyItem, and is then not added a second
        // time.
        if (!reusable && view!!.parent != null) {
            val parent = view.parent as ViewGroup
            try {
                parent.removeView(view)
            } catch (e: Exception) {
                LogcatErrorReporter.logException(e)
            }
        }
        if (view!!.parent != container) {
            container.addView(view)
        }
        return view
    }

    fun insertAweme(position: Int, aweme: Aweme) {
        awemeStore.awemeList!!.add(position, aweme)
        notifyDataSetChanged()
    }

    /**
     * Pauses the holder tagged on the view and cancels its pending runnable; a view without a tag
     * throws.
     */
    fun releaseHolder(view: View?) {
        val tag = view?.getTag(R.id.bzv) ?: throw NullPointerException("")
        val holder = tag as BaseViewHolder
        holder.onPause()
        val runnable = pendingRunnables[holder]
        if (runnable != null) {
            getMainHandler().removeCallbacks(runnable)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        val view = item as View
        // Any failure is logged rather than thrown. A failure before the caching step, such as a
        // container that is not an AdapterBase or an unknown holder class, leaves the view
        // uncached and still attached.
        try {
            val currentItem = (container as AdapterBase).currentPosition
            val tag = view.getTag(R.id.bzv)
            if (tag == null) {
                throw NullPointerException("")
            }
            val holder = tag as BaseViewHolder
            // Maps the holder class back to its item type; LiveUnavailableViewHolder maps to 201,
            // the type written onto the aweme when that holder was built.
            val type = when (holder) {
                is LiveFeedViewHolder -> 101
                is LiveUnavailableViewHolder -> 201
                is VideoViewHolder -> 1
                is NotSupportViewHolder -> 0
                is RsCardViewHolder -> 9995
                is RecUserBigCardViewHolder -> 9998
                is FriendsViewHolder -> 9996
                is SpecFeedBannerViewHolder -> 9997
                is PhotoModeViewHolder -> 2
                is RestrictedModeViewHolder -> 301
                else -> throw Exception("")
            }
            val cacheList = recycledViewsByType[type] ?: ArrayList()
            recycledViewsByType[1]?.size
            val isCurrent = position == currentItem
            val videoHolderRef = AnimatorRef<VideoViewHolder>()
            videoHolderRef.element = null
            val reusable = canReuseType(type)
            if (reusable) {
                awemeStore.getAwemeAt(position)?.let { aweme ->
                    videoHolderRef.element = holdersByAwemeId[aweme.aid] as? VideoViewHolder
                }
            }
            // The current page is released on the next main-loop pass instead of right away
            if (isCurrent && coverOptEnabled) {
                // The posted task gets the view, the holder reference, the container, the cache
                // list and the type, and this call does nothing more.
                getMainHandler().post(
                    ViewHolderRemoveTask(
                        this,
                        view,
                        videoHolderRef,
                        container,
                        cacheList,
                        type
                    )
                )
                return
            }
            cacheList.add(view)
            recycledViewsByType[type] = cacheList
            releaseHolder(view)
            if (reusable) {
                var movedToSpare = false
                // With reuse on, a view that brings its type cache to two or more moves to
                // spareViews and is detached. Otherwise the view stays attached unless its video
                // holder needs detaching. Example: the cache held one view and this one makes two,
                // so this view moves to spare and is removed from the container.
                if (cacheList.size >= 2) {
                    cacheList.remove(view)
                    spareViews.add(view)
                    movedToSpare = true
                }
                val videoHolder = videoHolderRef.element
                if ((videoHolder == null || !videoHolder.needsDetach) && !movedToSpare) {
                    return
                }
            }
            videoHolderRef.element.hashCode()
            // Non-reusable views always reach this removal; the holder's detach flag is cleared
            // once the view is off the container.
            container.removeView(view)
            if (videoHolderRef.element != null) {
                videoHolderRef.element!!.needsDetach = false
            }
        } catch (e: Exception) {
            LogcatErrorReporter.logException(e)
        }
    }

    /**
     * Clears the list, then keeps only non-null awemes that have a video, are of type 101, 201,
     * 9995, 9996 or 9998, or are referral fakes. A null argument leaves the adapter empty.
     */
    fun setAwemes(awemes: List<Aweme?>?) {
        awemeStore.awemeList!!.clear()
        val validAwemes = CopyOnWriteArrayList<Aweme>()
        val mutableAwemes = awemes
        if (mutableAwemes != null) {
            for (aweme in mutableAwemes) {
                if (aweme != null) {
                    if (aweme.video != null || aweme.awemeType == 101 || aweme.awemeType == 201 || aweme.awemeType == 9996 || aweme.awemeType == 9995 || aweme.awemeType == 9998 || aweme.isReferralFakeAweme) {
                        validAwemes.add(aweme)
                    }
                }
            }
        }
        awemeStore.awemeList!!.addAll(validAwemes)
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }

    override fun getCount(): Int {
        return awemeStore.awemeList!!.size
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        val cachedSize = recycledViewsByType[1]?.size ?: 0
        val childCount = container.childCount
        if (cachedItemCount != cachedSize || cachedChildCount != childCount) {
            cachedItemCount = cachedSize
            cachedChildCount = childCount
        }
    }

    /**
     * Calls back once for each aweme with the given aid, so each duplicate is passed in turn.
     */
    fun forEachAwemeById(id: String, callback: (Aweme?) -> Unit) {
        for (i in 0 until getCount()) {
            val aweme = if (awemeStore.awemeList == null) {
                null
            } else {
                awemeStore.awemeList!![i]
            }
            if (TextUtils.equals(aweme?.aid, id)) {
                callback.invoke(aweme)
            }
        }
    }

    /**
     * Removes the first aweme with this aid. When its author is the current user, it is also
     * removed from the private and posts pages that EventBusPoster finds. The adapter is notified
     * even when no aweme matched.
     */
    fun removeAwemeById(id: String) {
        val index = AwemeChecks.indexOfAid(awemeStore.awemeList, id)
        if (index != -1) {
            val aweme = awemeStore.awemeList!!.removeAt(index)
            if (aweme != null) {
                val accountService = AccountManager.getAccountService()
                val currentUid = accountService?.getCurUserId() ?: ""
                if (!TextUtils.isEmpty(aweme.getAuthorUid()) && TextUtils.equals(
                        aweme.getAuthorUid(),
                        currentUid
                    )
                ) {
                    EventBusPoster.findPrivateKey()?.let { key ->
                        EventBusPoster.removeAwemeFromPage(key, aweme)
                    }
                    EventBusPoster.findPostsKey()?.let { key ->
                        EventBusPoster.removeAwemeFromPage(key, aweme)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    fun getAwemes(): List<Aweme> {
        return awemeStore.awemeList!!
    }

    companion object {

        @JvmStatic
        fun setVideoPlaying(view: Any?, playing: Boolean) {
            // Does nothing unless the object is a View tagged with a VideoViewHolder.
            val videoView = view as? View
            if (videoView != null) {
                val holder = videoView.getTag(R.id.bzv)
                if (holder != null && holder is VideoViewHolder) {
                    holder.setPlaying(playing)
                }
            }
        }

        @JvmStatic
        fun getHolder(view: View?): BaseViewHolder? {
            return view?.getTag(R.id.bzv) as BaseViewHolder?
        }

        @JvmStatic
        fun canReuseType(type: Int): Boolean {
            return ConfigBoolA.isEnabled() && type == 1
        }
    }
}

/** The adapter's items, or null when there is no adapter (AuthorAwemeRemover reads a nullable one). */
val FeedPagerAdapter?.items: List<Aweme>?
    get() = this?.awemeStore?.awemeList
