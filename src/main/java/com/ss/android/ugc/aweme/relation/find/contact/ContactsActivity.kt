/*
 * Hosts the contacts find-friends page. onCreate inflates the layout, wires the list and state
 * views, binds the presenter, observes the view model's state and count, asks it to refresh and
 * registers for follow-status changes. The view model and presenter are built lazily on first
 * access through getContactsViewModel and getPresenter. updateStateViews keeps the presenter's
 * visibility in step with the base class. onPageShown sets up the status view and reports the page
 * entry at most once per instance, and onDestroy unregisters the follow listener and clears the
 * shared reported positions.
 */
package com.ss.android.ugc.aweme.relation.find.contact

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import common.ActionCallback
import app.feed.BigCardViewModel
import app.feed.ColorUtils
import app.feed.ContactViewHolderFactory
import app.feed.ContactsHeaderView
import app.feed.ContactsLoadingView
import app.feed.CreationRecyclerView
import app.feed.DebugModeChecker
import app.feed.NamedStartupFeatureFlags
import app.feed.FindFriendsReporter
import common.FollowRepository
import app.feed.InAppUpdateManager
import app.feed.DelayedAction
import app.feed.LazyFactory
import app.feed.LocaleManager
import app.feed.NavigationBar
import app.feed.PageActivity
import app.feed.RecBigCardController
import app.feed.FragmentRiggerKt
import app.feed.TuxStatusView
import app.feed.StatusViewState
import Y.ProfileObserver
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.zhiliaoapp.musically.tg.R

class ContactsActivity : PageActivity() {

    /**
     * Returned as the page name.
     */
    val pageType = "contact"

    /**
     * Nothing is built until getContactsViewModel first reads the value.
     */
    val contactsViewModelLazy = LazyFactory.create(ActionCallback<BigCardViewModel>(this, 106))

    val presenterLazy = LazyFactory.create(ActionCallback<RecBigCardController>(this, 105))

    /**
     * True only when the launching intent carries auto_jump equal to "1"; set in onCreate.
     */
    var autoJump = false

    /**
     * Stays null until onCreate finds the header view.
     */
    var headerView: ContactsHeaderView? = null;

    override fun getPageName(): String {
        return pageType;
    }

    override fun onPageReady() {
        BigCardViewModel.refresh(getContactsViewModel(), false, true)
    }

    override fun onPageShown() {
        // Mask 113: style, button text, action style and action take their defaults.
        statusView.setStatus(StatusViewState(
            0, ColorUtils.getDrawable(this, R.drawable.adz),
            getString(R.string.dgg),
            getString(R.string.cce), null, 0, null, 113
        ))
        // Shows the empty state: no data, empty, no error.
        updateStateViews(false, true, false)
        // Only the first call per instance reports; later calls return early.
        trackEnterPage(this, isFirstEnter = false, isAutoEnter = false)
    }

    fun getContactsViewModel(): BigCardViewModel {
        return contactsViewModelLazy.value as BigCardViewModel
    }

    override fun updateStateViews(
    hasData: Boolean,
    hasEmpty: Boolean,
    hasError: Boolean
    ) {
        super.updateStateViews(hasData, hasEmpty, hasError)
        // The presenter gets the same three flags right after the base class applies them.
        getPresenter(this).updateVisibility(hasData, hasEmpty, hasError)
    }

    override fun attachBaseContext(newBase: Context?) {
        try {
            // Deep-link activities skip locale wrapping and SplitCompat. An exception from this
            // check falls through to the wrapping path.
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(newBase)
                return
            }
        } catch (t: Throwable) {
        }
        val localContext = LocaleManager.wrapContext(newBase)
        // The flag picks installActivity, whose errors are ignored, over install.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(localContext)
            } catch (t: Throwable) {

            }
        } else {
            SplitCompat.install(localContext)
        }
        super.attachBaseContext(localContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with request code 19 go to the in-app update manager; every result still reaches
        // the base class.
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this)
            } catch (t: Throwable) {

            }
        } else {
            SplitCompat.install(this)
        }
        super.onConfigurationChanged(newConfig)
        // The locale is reapplied after the base class handles the new configuration.
        LocaleManager.updateLocale(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In debug mode, saved fragments are cleared before super.onCreate reads the bundle.
        if (DebugModeChecker.isDebugMode()) FragmentRiggerKt.clearSavedFragments(
            savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vd)
        autoJump = (intent.getStringExtra("auto_jump") == "1")
        val titleBar = this.findViewById(R.id.cd6) as NavigationBar
        setupTitleBar(titleBar, getText(R.string.def).toString())
        val rv = findViewById(R.id.c27) as CreationRecyclerView
        rv.setCellFactory(ContactViewHolderFactory());
        rv.layoutManager =
            LinearLayoutManager(rv.context,
                LinearLayoutManager.VERTICAL,
            false)
        bindTraceView(rv)
    placeholderView = rv
    contentView = findViewById(R.id.c_g) as ContactsLoadingView
    statusView = findViewById(R.id.crr) as TuxStatusView
    headerView = findViewById(R.id.c4m) as ContactsHeaderView

    // The views above are assigned before the presenter binds its listeners and before observation
    // starts.
    getPresenter(this).bindListeners()

    getContactsViewModel().mState.observe(this, ProfileObserver
        (this, 66))
    getContactsViewModel().mCount.observe(this, ProfileObserver
        (this, 67))

    getContactsViewModel().requestRefresh(true)
    // Registered here and removed in onDestroy with the same listener instance. That instance
    // already exists, because property initializers run at construction, before onCreate.
    FollowRepository.addFollowStatusListener(contactsListener)
    LocaleManager.updateLocale(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        FollowRepository.removeFollowStatusListener(contactsListener)
        // Clears reported positions held by the shared reporter, not by this activity.
        FindFriendsReporter.reportedPositions.clear()
    }

    override fun onStop() {
        super.onStop()
        // Pre-draw is dispatched on the decor view only while the optimizer holds a context; any
        // exception is ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                this@ContactsActivity.getWindow().getDecorView().getViewTreeObserver()
                    .dispatchOnPreDraw()

            } catch (t: Throwable) {

            }
        }
    }
    companion object {
        // Reports the page entry once per activity instance.
        @JvmStatic
        fun trackEnterPage(page: ContactsActivity, isFirstEnter: Boolean, isAutoEnter: Boolean) {
            // hasFinished is set before posting, so a second call returns before reporting again.
            if (page.hasFinished) return
            page.hasFinished = true
            FindFriendsReporter.postInteractionEvent(
                "contact", isFirstEnter, isAutoEnter,
                "find_friends_page"
            )
        }

        @JvmStatic
        fun getPresenter(page: ContactsActivity): RecBigCardController {
            return page.presenterLazy.value as RecBigCardController
        }
    }

    /**
     * Created once per instance and used for both registration and removal.
     */
    val contactsListener: Function1<FollowStatus, Unit> = DelayedAction(this, 28) as Function1<FollowStatus, Unit>
}
