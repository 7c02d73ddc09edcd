/*
 * Reports how the profile page loads through an optional tracker. updateState is a small state
 * machine that moves one code step at a time and reports success, empty or error, each tagged
 * biz_type "profile_public". The other methods forward page views, fragment attachment and events
 * to the tracker. They do nothing when the tracker is null.
 */
package app.feed

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.UltharTrackerImpl

class ProfilePresenter() : BasePresenter<Any, Any, Any, Any>() {
    @JvmField
    var tracker: ProfileTracker? = UltharTrackerImpl.getInstance().createTracker("profile")
    @JvmField
    var state: BaseCode = ProfileTabNoneType

    /** Where the profile page was entered from, e.g. "personal_homepage"; set by the fragment. */
    @JvmField
    var source: String? = null

    /** The kind of profile page shown, e.g. "self_profile"; set by the fragment. */
    @JvmField
    var pageType: String? = null

    fun reportPageView() {
        tracker?.pageView()
    }

    /**
     * Any state is reset by ProfileTabNoneType. Any other state is accepted only when its code is
     * exactly one above the current code. From code n, only n+1 is taken, so repeats and skipped
     * steps are dropped and each outcome is reported at most once until reset.
     */
    fun updateState(baseCode: BaseCode) {
        // With no tracker, even the reset is skipped and state stays unchanged.
        val profileTracker = tracker ?: return
        if (baseCode == ProfileTabNoneType) {
            state = baseCode
            return
        }
        if (state.code + 1 != baseCode.code) {
            return
        }
        state = baseCode
        val ext = MapUtils.createMap("biz_type" to "profile_public")
        if (baseCode == ProfileTabFirstType) {
            profileTracker.success(ext)
        } else if (baseCode == ProfileTabSecondType) {
            profileTracker.empty(ext)
        } else if (baseCode is ProfileTabTypeItem) {
            // The error fields go into the same map as biz_type; a null message is sent as an
            // empty string.
            ext["error_code"] = baseCode.error.errorCode.toString()
            ext["error_msg"] = baseCode.error.message ?: ""
            profileTracker.error(ext)
        }
    }

    fun attachFragment(fragment: Fragment) {
        tracker?.attach(fragment)
    }

    fun trackEvent(event: String) {
        tracker?.event(event)
    }

    fun trackError(error: String) {
        tracker?.errorEvent(error)
    }
}
