/*
 * Shared, stateless Callable that logs dismiss_login_panel with enter_method read from
 * LoginGuideState.launchPhase at call time, then returns null.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class DismissLoginLogTask<V> implements Callable<Object> {

    public static final DismissLoginLogTask INSTANCE = new DismissLoginLogTask();

    /**
     * Log dismiss_login_panel event.
     */
    @Override
    public final Object call() {
        EventParams eventparams = new EventParams();
        eventparams.put("enter_method", LoginGuideState.launchPhase);
        AppLogEventTracker.logMap("dismiss_login_panel", eventparams.params);
        return null;
    }
}
