/*
 * Supports the profile and inbox entry views. It throttles clicks, opens the login panel with a
 * source tag and counts each opening in LoginGuideState. It resizes and restyles fixed views by
 * id, finds views by string tag and attaches shared click listeners to them. It also swaps the
 * profile icon and badge according to UpdateBadgeHelper.
 */
package app.feed

import Y.ObserverDispatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager
import com.zhiliaoapp.musically.tg.R

object ProfileEntryHelper {

    var lastClickTime = 0L

    /**
     * Allows a click only if more than 500 ms passed since the last call, and every call resets
     * the timer. Taps at 0, 400 and 800 ms give true, false and false, because each gap is only
     * 400 ms.
     */
    @JvmStatic
    fun shouldHandleClick(): Boolean {
        val now = System.currentTimeMillis()
        val diff = now - lastClickTime
        if (diff > 500L) {
            lastClickTime = now
            return true
        }
        lastClickTime = now
        return false
    }

    @JvmStatic
    fun openLoginPanelFromInbox(enterMethod: String) {
        LoginPanelManager.getInstance().loginWithParams(
            MapUtils.of<String, Any?>(Pair("enter_from", "inbox"), Pair("enter_method", enterMethod))
        )
        LoginGuideState.incrementPanelShowTimes()
    }


    fun styleProfileView(style: Int, view: View) {
        // The divider height becomes the larger of the screen height and 24 dp.
        view.findViewById<View?>(R.id.crm)?.let { divider ->
            val params = divider.layoutParams
            params.height = maxOf(
                DensityUtils.getScreenHeight(AppEnvironmentHolder.application),
                RoundedDpUtils.dp(24.0)
            )
            divider.layoutParams = params
        }
        if (FeedLayoutState.enabled) {
            // The cast throws if the given view is not a ViewGroup.
            val layout: ViewGroup = view as ViewGroup
            val stripes = mutableListOf<View>()
            collectViewsByTag(layout, "gray_stripe", stripes)
            stripes.forEach { stripe ->
                val lp = stripe.layoutParams
                lp.width = RoundedDpUtils.dp(33.0)
                stripe.layoutParams = lp
            }
            layout.findViewById<View?>(R.id.c4k)?.let { top ->
                val lp = top.layoutParams as LinearLayout.LayoutParams
                lp.topMargin = RoundedDpUtils.dp(0.0)
                top.layoutParams = lp
            }
            layout.findViewById<View?>(R.id.c_o)?.let { slogan ->
                val lp = slogan.layoutParams as LinearLayout.LayoutParams
                // Style 1 puts the slogan 23 dp from the top; any other style uses 40 dp.
                lp.topMargin = if (style == 1) RoundedDpUtils.dp(23.0) else RoundedDpUtils.dp(40.0)
                slogan.layoutParams = lp
            }
        }
        (view.findViewById<TuxTextView?>(R.id.c_l))?.setTuxFont(33)
        // The fixed text sizes below apply only when FontConfig is off; the font call above always
        // runs.
        if (!FontConfig.getConfig().enabled) {
            (view.findViewById<TuxTextView?>(R.id.c20))?.setTextSize(17.0f)
            (view.findViewById<TuxTextView?>(R.id.c_o))?.setTextSize(24.0f)
            (view.findViewById<TuxTextView?>(R.id.c_l))?.setTextSize(17.0f)
            (view.findViewById<TuxTextView?>(R.id.d0w))?.setTextSize(17.0f)
            (view.findViewById<TuxTextView?>(R.id.bql))?.setTextSize(14.0f)
            (view.findViewById<TuxTextView?>(R.id.bqm))?.setTextSize(12.0f)
            val counters = mutableListOf<View>()
            collectViewsByTag(view as ViewGroup, "property_number", counters)
            counters.forEach { counter ->
                if (counter is TuxTextView) {
                    counter.setTextSize(17.0f)
                }
            }
        }
    }

    /**
     * Walks the tree depth first and adds a child after its own matching descendants. Tags are
     * compared by equals with the string, so untagged views are skipped.
     */
    fun collectViewsByTag(group: ViewGroup, tag: String, result: MutableList<View>) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ViewGroup) {
                ProfileEntryHelper.collectViewsByTag(child, tag, result)
            }
            if (child.getTag() != null && child.getTag() == tag) {
                result.add(child)
            }
        }
    }

    /**
     * Every view tagged "icon_stripe" shares a single listener instance.
     */
    fun bindInboxClicks(layout: LinearLayout) {
        val stripes = mutableListOf<View>()
        ProfileEntryHelper.collectViewsByTag(layout, "icon_stripe", stripes)
        stripes.forEach { stripe ->
            stripe.setOnClickListener(IconStripeClickListener.INSTANCE)
        }
        layout.findViewById<View?>(R.id.c_o)?.setOnClickListener(SloganClickListener.INSTANCE)
        layout.findViewById<View?>(R.id.c_l)?.setOnClickListener(LoginButtonClickListener.INSTANCE)
    }


    fun bindSelfPropertyClicks(view: LinearLayout) {
        val properties = mutableListOf<View>()
        collectViewsByTag(view, "self_property", properties)
        properties.forEach { property ->
            property.setOnClickListener(SelfPropertyClickTracker.INSTANCE)
        }
        view.findViewById<View?>(R.id.c_o)?.setOnClickListener(SloganClickTracker.INSTANCE)
        view.findViewById<View?>(R.id.c_l)?.setOnClickListener(LoginButtonClickTracker.INSTANCE)
        val icon = view.findViewById<ImageView?>(R.id.com)
        val badge = view.findViewById<ImageView?>(R.id.d0k)
        // The click handler receives the badge and 165; bindToggleIcon then sets the starting
        // drawable and badge visibility.
        icon?.setOnClickListener(SharedViewClickDispatcher(badge, 165))
        bindToggleIcon(icon, badge)
        if (UpdateBadgeHelper.isFeatureEnabled()) {
            // Queues an observer for the icon and badge only when the update-badge feature is on.
            UpdateBadgeHelper.requestQueue.add(ObserverDispatcher(icon, badge, 17))
        }
    }

    @JvmStatic
    fun bindToggleIcon(toggleIcon: ImageView?, badge: ImageView?) {
        // A missing icon or context leaves both views unchanged.
        if (toggleIcon == null || toggleIcon.getContext() == null) {
            return
        }
        // Showing the badge also swaps the icon drawable; hiding it uses GONE, so the badge takes
        // no space.
        if (UpdateBadgeHelper.shouldShowProfileBadge()) {
            val context = toggleIcon.getContext()
            toggleIcon.setImageDrawable(ContextCompatUtils.getDrawable(context, R.drawable.agy))
            badge?.visibility = View.VISIBLE
        } else {
            val context = toggleIcon.getContext()
            toggleIcon.setImageDrawable(ContextCompatUtils.getDrawable(context, R.drawable.ah0))
            badge?.visibility = View.GONE
        }
    }

    @JvmStatic
    fun openLoginPanelFromProfile(enterMethod: String?) {
        LoginPanelManager.getInstance().loginWithParams(
            MapUtils.of<String, Any?>(Pair("enter_from", "personal_homepage"), Pair("enter_method", enterMethod))
        )
        LoginGuideState.incrementPanelShowTimes()
    }

}
