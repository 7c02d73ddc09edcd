/*
 * Shows a sharer overlay on feed items only when the hosting activity is a share intent; otherwise
 * sharerView stays null and every method does nothing. setAweme binds the item to the overlay's
 * expose state and registers its follow listeners. It shows the overlay only for the pending first
 * item with refresh data, and hides it for any other item. onPrepare undoes that registration and
 * hides the overlay. updateSharer refreshes the overlay later if the given item is still the bound
 * one.
 */
package app.feed

import android.view.View
import android.view.ViewStub
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.zhiliaoapp.musically.tg.R

class SharerHolder(baseViewHolder: BaseViewHolder) : BaseFeedViewHolder(baseViewHolder) {

    val sharerView: ExposeOverlayHolder?

    init {
        val activity = getActivity()
        // Decided once per holder, from the activity available at construction time.
        if (activity != null && ShareIntentChecker.isShareIntent(activity)) {
            val stub: ViewStub? = baseViewHolder.itemView.findViewById(R.id.d1i)
            sharerView = ExposeOverlayHolder(stub)
        } else {
            sharerView = null
        }
    }

    /**
     * Returns null when there is no overlay and Unit otherwise, whether or not an update happened.
     */
    fun updateSharer(aweme: Aweme, exposeSource: InvitationShareLinkParams?): Unit? {
        return sharerView?.let { overlay ->
            val sharer = aweme.sharer
            // The equality check drops updates for an item the holder no longer shows, and items
            // without a sharer are ignored.
            if (sharer != null && aweme == overlay.exposeState.aweme) {
                overlay.exposeState.update(aweme, sharer, exposeSource)
                // Posting defers the view refresh to the view's message queue, so it runs after
                // the state update above.
                overlay.view.post {
                    overlay.updateSharer()
                }
            }
        }
    }

    override fun setAweme(aweme: Aweme) {
        sharerView?.let { overlay ->
            getParam("enter_from")
            // The first item is the one whose aid equals the pending tag.
            val isFirstAweme = aweme.aid == FeedPendingCallbackManager.pendingTag
            val exposeState = overlay.exposeState
            val context = overlay.view.context
            exposeState.aweme = aweme
            exposeState.context = context
            EventBusHolder.getInstance().register(overlay.followObserver)
            // These registrations run on every bind, and addIfAbsent keeps the fake-follow
            // listener from being added twice. onPrepare removes both registrations.
            FakeFollowManager.listeners.addIfAbsent(overlay.fakeFollowListener)
            if (isFirstAweme && VideoExposeRefreshHolder.refreshData != null) {
                val awemeData = VideoExposeRefreshHolder.refreshData?.aweme
                if (awemeData != null) {
                    val userData = VideoExposeRefreshHolder.refreshData?.user
                    if (userData != null) {
                        val exposeSource = VideoExposeRefreshHolder.refreshData?.exposeSource
                        overlay.view.visibility = View.VISIBLE
                        overlay.exposeState.update(
                            awemeData,
                            userData,
                            exposeSource
                        )
                    }
                }
                // This returns even when aweme or user data is missing, so in that case the
                // overlay keeps its previous visibility instead of being hidden.
                return
            }
            overlay.view.visibility = View.GONE
        }
    }

    override fun getVisibleViews(): List<View> {
        // Empty until the overlay's view has been inflated.
        return sharerView?.inflatedView?.let {
            listOf(it)
        } ?: listOf()
    }

    override fun onPrepare() {
        sharerView?.let { overlay ->
            overlay.exposeState.context = null
            EventBusHolder.getInstance().unregister(overlay.followObserver)
            FakeFollowManager.listeners.remove(overlay.fakeFollowListener)
            overlay.view.visibility = View.GONE
        }
    }
}
