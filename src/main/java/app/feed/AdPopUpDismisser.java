/*
 * Tears down the ad pop-up web page helper registered for an activity. It detaches the helper from
 * lifecycle events and drops it from the shared helper map.
 */
package app.feed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import com.ss.android.ugc.aweme.feed.commercialize.AdPopUpWebPageHelper;

public final class AdPopUpDismisser {
    public final boolean dismissAdPopUp(Activity activity) {
        // Helpers are keyed by the activity's hashCode. A miss means nothing is registered, and
        // the method returns false.
        AdPopUpWebPageHelper adPopUpWebPageHelper = AdPopUpWebPageHelper.helperMap.get(activity.hashCode());
        if (adPopUpWebPageHelper != null) {
            LifecycleOwner lifeCycleOwnerFromActivity = AdPopUpWebPageHelper.getLifecycleOwner(adPopUpWebPageHelper);
            if (lifeCycleOwnerFromActivity != null) {
                lifeCycleOwnerFromActivity.getLifecycle().removeObserver(adPopUpWebPageHelper);
                // The panel manager registration is undone only when the helper has a panel view.
                if (adPopUpWebPageHelper.panelView != null) {
                    AdWebViewTracker.panelManager.unregister(lifeCycleOwnerFromActivity);
                }
            }
            // Removal happens even when no lifecycle owner was found, so the map entry never
            // outlives this call.
            AdPopUpWebPageHelper.helperMap.remove(Integer.valueOf(activity.hashCode()));

            return true;
        }
        return false;
    }
}
