/*
 * Reacts to user login and logout in the same way: it resets the touch point manager first and
 * then dispatches the matching touch point event. This order means listeners handle the event only
 * after the reset.
 */
package app.feed;

import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;
import com.ss.android.ugc.aweme.specact.TouchPointsManager;

public final class SpecActLoginCallback implements ForegroundListener {

    @Override
    public final void onUserLogin() {
        TouchPointsManager.instance.reset();
        SpecActServiceImpl.dispatchTouchPointEvent("onUserLogin");
    }

    @Override
    public final void onUserLogout() {
        TouchPointsManager.instance.reset();
        SpecActServiceImpl.dispatchTouchPointEvent("onUserLogOut");
    }
}
