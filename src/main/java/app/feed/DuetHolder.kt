/*
 * Shows a duet entry on a feed item only when the item passes every check in setAweme, and logs a
 * show event each time it does. The entry view comes from a ViewStub that is inflated once and
 * then reused on later binds. Once inflated, the view is also kept in the list that
 * getVisibleViews returns.
 */
package app.feed

import android.view.View
import android.view.ViewStub
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.zhiliaoapp.musically.tg.R

class DuetHolder(baseViewHolder: BaseViewHolder) : BaseFeedViewHolder(baseViewHolder) {
    var itemView: View = baseViewHolder.itemView

    var duetView: View? = null
    /**
     * Empty until the stub is first inflated; after that it holds only the duet view.
     */
    val views = mutableListOf<View>()

    var stub: ViewStub? = itemView.findViewById(R.id.bp0)

    override fun getVisibleViews(): List<View> {
        return views
    }

    override fun setAweme(aweme: Aweme) {
        // The duet entry needs the duet page as source, a playable music URL and a duet setting that allows the current user
        if (
            getParam("enter_from") != "duet" ||
            AwemeStatusHelper.isBlocked(aweme) ||
            AwemeFilter.isEligible(aweme) ||
            AwemeTextHelper.getText(aweme).isNullOrEmpty() ||
            aweme.music?.playUrl?.urlList?.getOrNull(0) == null ||
            !(aweme.duetSetting == 0 ||
                aweme.duetSetting == 1 && AccountManager.instance().uid == aweme.authorUid)
        ) {
            // Before the first inflation duetView is null, so a failing item changes nothing on
            // screen.
            duetView?.visibility = View.GONE
            return
        }

        val params = EventParams()
        params.put("enter_from", getParam("enter_from"))
        // Logged on every bind that passes the checks, including binds that reuse an already
        // inflated view.
        EventLogger.logMap("duet_this_show", params.map)

        // A ViewStub loses its parent once it has been inflated, so inflation and the add to views
        // happen only on the first passing bind.
        if (stub?.parent != null) {
            duetView = stub?.inflate()
            duetView?.let { views.add(it) }
        }
        // The listener is rebuilt on each bind so that a click carries the item currently bound.
        duetView?.setOnClickListener(FeedClickListener(this, aweme, 41))
        duetView?.visibility = View.VISIBLE
    }
}
