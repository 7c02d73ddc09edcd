/*
 * Reacts to events from another user's homepage host fragment: it measures stay time on the
 * profile page, places an ad web page or a profile fragment into the host's child container, and
 * builds the profile's enter parameters from an update_data log event. onLogEvent fills
 * extraParams and userData, onViewClick creates the profile fragment once and hands it those
 * parameters, and onEvent routes pager, follow, ad and back events by key. isAdAweme and
 * hasAdAuthor, set on aweme_changed, decide what happens when pager page 1 is selected, and
 * onRetry drops the fragment's state and the parameters.
 */
package app.feed

import Y.ARunnableS2S0100000_1

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.OriginalMusician
import com.ss.android.ugc.aweme.profile.UserProfileActivity
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.zhiliaoapp.musically.tg.R

class ProfileEventHandler(val host: OthersHomepageFragment) : ProfilePageCallbacks {

    /**
     * Created lazily in onViewClick; onRetry clears its contents but keeps the reference.
     */
    var profileTab: OthersProfileFragment? = null
    var userData: EnterParams? = null
    /**
     * Raw parameters from the last update_data event, read through getStringParam.
     */
    var extraParams: Map<String, Any?>? = null
    var stayTimeTracker: DurationTracker? = null
    
    /**
     * Set on aweme_changed. hasAdAuthor becomes true only in the non-web-ad branch for an ad with
     * a real author, and is reset only when a web-url ad arrives.
     */
    var isAdAweme = false
    var adHolder: AdLinkLauncher? = null
    var hasAdAuthor = false
    /**
     * Used to defer setting the enter parameters to a later main-thread pass.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    
    val pageChangeListener = ProfileScrollReporter()
    val recyclerListener = ProfileListScrollListener()

    /**
     * A missing key and a null value both give an empty string.
     */
    private fun getStringParam(key: String): String {
        return extraParams?.get(key)?.toString() ?: ""
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the host has saved its state.
     */
    private fun removeChildFragment(fragment: Fragment) {
        host.childFragmentManager.beginTransaction().apply {
            remove(fragment)
            commitAllowingStateLoss()
        }
    }

    /**
     * Skips fragments already attached, so repeated calls do not replace the container again.
     */
    private fun showChildFragment(fragment: Fragment, tag: String) {
        if (host.childFragmentManager.fragments.contains(fragment)) return
        host.childFragmentManager.beginTransaction().apply {
            replace(R.id.ci8, fragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * A new tracker replaces any previous one, which is dropped without being stopped.
     */
    override fun onShow() {
        System.currentTimeMillis()
        stayTimeTracker = DurationTracker("stay_time")
    }

    override fun onEvent(event: KeyValuePair) {
        when (event.key) {
            "profile_pager_selected" -> {
                // Selecting page 1 starts timing with the author's uid as both author_id and
                // page_uid; any other page stops it.
                val page = event.value as Int
                if (page == 1) {
                    val map = LinkedHashMap<String, String>()
                    map["enter_from"] = host.getParam("enter_from")
                    host.viewModel.uid?.let {
                        map["author_id"] = it
                        map["page_uid"] = it
                    }
                    stayTimeTracker?.start(map)
                } else {
                    stayTimeTracker?.stop()
                }

                val pageIndex = event.value as? Int ?: return
                if (pageIndex == 1) {
                    // An ad opens its link and gets a dismiss callback; otherwise, for an ad
                    // author, the profile list gets the scroll listeners that back_to_mainpage
                    // later removes.
                    if (isAdAweme) {
                        adHolder?.openAdLink()
                        adHolder?.setDismissCallback(ARunnableS2S0100000_1(this, 302))
                    } else if (hasAdAuthor) {
                        profileTab?.indexListener = pageChangeListener
                        profileTab?.headerHelper = recyclerListener
                        profileTab?.getRecyclerView()?.addOnScrollListener(recyclerListener)
                    }
                }
            }
            "follow_user_lynx" -> {
                val status = event.value as FollowStatus
                // Prefetch runs only when the host's activity is the current one and the new
                // status is 1 or 2.
                if (ActivityTracker.instance.getCurrentActivity() == host.context) {
                    val fs = status.followStatus
                    if (fs == 1 || fs == 2) {
                        HomePageServiceImpl.getHomePageService(false).prefetchAssets(host.context)
                    }
                }
            }
            "follow_author" -> {
                // Missing author data falls back differently per consumer: uid "" everywhere,
                // status -1 for FollowStateStore, "" in the event map and 0 for profileTab.
                val aweme = event.value as Aweme
                val uid = aweme?.author?.uid ?: ""
                val followStatus = aweme?.author?.followStatus ?: -1
                
                FollowStateStore.updateFollowState(uid, followStatus)
                
                val followMap = LinkedHashMap<String, Any?>()
                followMap["sec_uid"] = aweme?.getSecAuthorUid() ?: ""
                followMap["uid"] = uid
                followMap["follow_status"] = aweme?.author?.followStatus ?: ""
                EventBus.post(EventFactory.newEvent("update_follow", followMap))
                
                profileTab?.handleFollowResult(uid, aweme?.author?.followStatus ?: 0)
            }
            "aweme_changed" -> {
                // A non-web ad clears any ad page and its launcher before returning, so a later
                // web ad starts fresh.
                val aweme = event.value as? Aweme ?: return
                if (!AdHelper.hasWebUrlAd(aweme)) {
                    isAdAweme = false
                    if (aweme.isAd() && aweme.author?.isAdFake == false) {
                        hasAdAuthor = true
                    }
                    adHolder?.let {
                        it.state?.let { frag -> removeChildFragment(frag) }
                        adHolder = null
                    }
                    return
                }
                isAdAweme = true
                hasAdAuthor = false
                val rawAd = aweme.awemeRawAd ?: return
                
                // No ad page is shown when there is neither a web url nor a lynx scheme, when the
                // ad opens in the system browser, or when it is an app ad that is not a web app
                // ad.
                val shouldNotShowUrl = (TextUtils.isEmpty(rawAd.webUrl) && !AdHelper.hasLynxSchemeAd(aweme)) || 
                                       AdHelper.opensInSystemBrowser(aweme) || 
                                       (AdHelper.isAppAd(rawAd) && !AdHelper.isWebAppAd(aweme))
                
                // At most one AdLinkLauncher exists at a time; a second web ad is ignored until
                // the first is cleared.
                if (shouldNotShowUrl || adHolder != null) return
                
                adHolder = AdLinkLauncher().apply {
                    setFragmentArgs(AdWebBundleBuilder.createBundle(host.getContext(), aweme))
                }
                
                adHolder?.state?.let {
                    showChildFragment(it, "tag_fragment_page_ad")
                }
            }
            "back_to_mainpage" -> {
                // The scroll listener is removed through the instance stored in headerHelper, the
                // same one added on page selection.
                if (isAdAweme) adHolder?.release()
                profileTab?.indexListener = null
                profileTab?.headerHelper?.let {
                    profileTab?.getRecyclerView()?.removeOnScrollListener(it)
                    profileTab?.headerHelper = null
                }
            }
        }
    }

    /**
     * Creates the profile fragment only once; the close action is set only outside
     * UserProfileActivity, and enter parameters are applied if already known.
     */
    override fun onViewClick(view: View?) {
        if (profileTab == null) {
            profileTab = OthersProfileFragment()
            if (host.getActivity() !is UserProfileActivity) {
                profileTab?.closeAction = DialogTask(this, 68) as () -> Unit
            }
            userData?.let { profileTab?.setEnterParams(it) }
        }
    }

    override fun onLogEvent(event: String?, params: Map<String, Any?>) {
        if (event != "update_data") return
        
        profileTab?.let {
            val lastFragment = host?.getFragmentManager()?.fragments
            // The profile fragment is shown unless the host's fragment manager already holds it or
            // an ad page is active.
            val isShowing = (host?.getFragmentManager() != null && lastFragment != null) && 
                            lastFragment.contains(it)
            if (!isShowing && !isAdAweme) {
                showChildFragment(it, "other_profile")
            }
        }
        
        OthersHomepageTab.INSTANCE.onStateChanged(PageLoadStartStage.INSTANCE)
        extraParams = params
        
        // extraParams is already updated when switchPage returns true and ends the handling here.
        if (host.switchPage(getStringParam("uid"), params as Map<String, Any>)) return
        
        val nickname = getStringParam("nickname")
        val avatar = getStringParam("avatar_thumb")
        val avatarModel = UrlModel().apply { urlList = listOf(avatar) }
        val uniqueId = getStringParam("unique_id")
        val shortId = getStringParam("short_id")
        // These casts require Int or Long values when the keys are present; missing keys fall back
        // to 0, -1L, 0, 0 and 0L in turn.
        val secret = (extraParams?.get("secret") ?: 0) as Int
        val metaId = getStringParam("signature")
        val totalFavorited = (extraParams?.get("total_favorited") ?: -1L) as Long
        val followStatus = (extraParams?.get("follow_status") ?: 0) as Int
        val followerStatus = (extraParams?.get("follower_status") ?: 0) as Int
        val musician = extraParams?.get("original_musician") as? OriginalMusician
        val uid = getStringParam("uid")
        val startTime = (extraParams?.get("click_start_time") ?: 0L) as Long
        val secUid = getStringParam("sec_uid")
        val groupId = getStringParam("group_id")
        val previousPage = getStringParam("previous_page")
        val relationType = getStringParam("relation_type")
        // Only the exact string "1" counts as suggested.
        val isSuggested = getStringParam("suggested") == "1"
        val requestId = getStringParam("request_id")
        val extra = extraParams?.get("extra") as? Map<String, Any?> ?: emptyMap()

        userData = EnterParams(
            nickname, 
            avatarModel, 
            uniqueId, 
            shortId, 
            secret, 
            metaId, 
            totalFavorited, 
            followStatus, 
            followerStatus, 
            musician, 
            uid, 
            secUid, 
            startTime, 
            groupId, 
            requestId, 
            previousPage, 
            relationType, 
            isSuggested, 
            extra as Map<String, String>
        )

        // With the flag on, applying the parameters is posted to the main looper instead of run
        // immediately.
        if (FlagBoolConfig.isEnabled()) {
            mainHandler.post(ARunnableS2S0100000_1(this, 301))
        } else {
            profileTab?.setEnterParams(userData)
        }
    }

    override fun onHide() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onDestroy() {}
    
    override fun onRefreshed() {}

    /**
     * Resets the profile fragment and drops userData, so the next update_data event rebuilds them.
     */
    override fun onRetry() {
        profileTab?.let {
            removeChildFragment(it)
            it.clearUser()
            it.enterParams = null
            it.tabAdapter = null
        }
        userData = null
    }
}
