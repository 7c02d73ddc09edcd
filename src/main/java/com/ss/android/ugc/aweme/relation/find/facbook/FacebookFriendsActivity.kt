/*
 * Shows the Facebook friends list page. onCreate inflates the layout and wires the title bar,
 * recycler view, loading view and status view. It then subscribes to the view model's result and
 * count data, starts a refresh and registers a follow-status listener with the shared follow
 * service. The view model and the status state are built lazily on first access and reused after
 * that. Once the page is ready it fetches data, and when shown it updates the status view and
 * posts the enter event. Context attachment and configuration changes both apply the locale
 * wrapper and install SplitCompat before the superclass runs.
 */
package com.ss.android.ugc.aweme.relation.find.facbook

import Y.ProfileObserver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.ContactViewHolderFactory
import app.feed.ContactsLoadingView
import app.feed.CreationRecyclerView
import app.feed.DebugModeChecker
import app.feed.DelayedAction
import app.feed.DialogTask
import app.feed.NamedStartupFeatureFlags
import app.feed.FindFriendsReporter
import app.feed.FindFriendsViewModel
import app.feed.FollowServiceProxy
import app.feed.InAppUpdateManager
import app.feed.LazyFactory
import app.feed.LazyValue
import app.feed.LocaleManager
import app.feed.NavigationBar
import app.feed.PageActivity
import app.feed.TuxStatusView
import app.feed.StatusViewState
import app.feed.FragmentRiggerKt.clearSavedFragments
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.zhiliaoapp.musically.tg.R

class FacebookFriendsActivity : PageActivity() {
    private val pageName: String
    val viewModelLazy: LazyValue<Any?>
    val statusViewLazy: LazyValue<Any?>
    val followStatusListener: Function1<FollowStatus, Unit>
    /**
     * True only when the launching intent carries the extra auto_jump with exactly the string 1;
     * any other value or a missing extra leaves it false.
     */
    var autoJump: Boolean = false

    init {
        pageName = "facebook_friends"

        // Both lazies defer creation until value is first read, so getViewModel returns the same
        // instance on every call.
        viewModelLazy = LazyFactory.create(DialogTask(this, 114))
        statusViewLazy = LazyFactory.create(DialogTask(this, 113))

        followStatusListener = DelayedAction(this, 30) as Function1<FollowStatus, Unit>
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun onPageReady() {
        FindFriendsViewModel.fetch(getViewModel(), false, true)
    }

    override fun onPageShown() {
        // Reads the status view field, which onCreate assigns, so this must run after onCreate.
        statusView.setStatus(statusViewLazy.value as StatusViewState)
        updateStateViews(false, true, false)
        sendEnterEventOnce(this, false)
    }

    fun getViewModel(): FindFriendsViewModel {
        return viewModelLazy.value as FindFriendsViewModel
    }

    override fun attachBaseContext(base: Context) {
        var base = base
        // A deep link activity gets the unwrapped base context. Any exception from the home page
        // service is swallowed and falls through to the locale and SplitCompat path.
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(base)
                return
            }
        } catch (e: Throwable) {
        }

        base = LocaleManager.wrapContext(base)
        // With the flag on, installActivity is used and its failures are ignored; with it off,
        // install is called and any exception propagates out of attachBaseContext.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(base)
            } catch (e: Throwable) {
            }

        } else {
            SplitCompat.install(base)
        }
        super.attachBaseContext(base)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 19 are handed to InAppUpdateManager before the superclass sees
        // them; other codes go straight to super.
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this)
            } catch (e: Throwable) {
            }

        } else {
            SplitCompat.install(this)
        }

        super.onConfigurationChanged(newConfig)
        // Reapplies the locale only after the superclass has handled the new configuration.
        LocaleManager.updateLocale(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In debug mode the saved fragment state is cleared before super.onCreate receives the
        // bundle.
        if (DebugModeChecker.isDebugMode()) {
            clearSavedFragments(savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ve)

        val autoJumpValue = intent.getStringExtra("auto_jump")
        autoJump = "1" == autoJumpValue

        setupTitleBar(findViewById<View>(R.id.cd6) as NavigationBar, getText(R.string.deh).toString())

        val recyclerView = findViewById<CreationRecyclerView>(R.id.c27)
        recyclerView.setCellFactory(ContactViewHolderFactory())
        // Orientation 1 is vertical for LinearLayoutManager, and the list is not reversed.
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext(), 1, false))
        bindTraceView(recyclerView)

        this.placeholderView = recyclerView

        contentView = findViewById<ContactsLoadingView>(R.id.c_g)

        statusView = findViewById<TuxStatusView>(R.id.crr)

        getViewModel().result.observe(this, ProfileObserver(this, 68))
        getViewModel().count.observe(this, ProfileObserver(this, 69))

        // The refresh starts only after both observers are attached, so its first results reach
        // them.
        getViewModel().refresh(true)

        FollowServiceProxy.instance.addFollowStatusListener(followStatusListener)
        LocaleManager.updateLocale(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // reportedPositions is shared through FindFriendsReporter; clearing it here lets a later
        // page report the same positions again.
        FindFriendsReporter.reportedPositions.clear()
    }

    override fun onStop() {
        super.onStop()
        // Only when EnterTransitionCrashOptimizer holds a context does stopping force a pre-draw
        // dispatch on the decor view, and any exception from it is ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
            } catch (e: Throwable) {
            }

        }
    }

    companion object {

        // Reports the page enter event only once per activity
        @JvmStatic
        fun sendEnterEventOnce(activity: FacebookFriendsActivity, isAutoJump: Boolean) {
            // hasFinished is the once-guard: the first call sets it, and every later call returns
            // early.
            if (activity.hasFinished) {
                return
            }
            activity.hasFinished = true
            FindFriendsReporter.postInteractionEvent("facebook", isAutoJump, true, "find_friends_page")
        }
    }
}
