/*
 * Hands an analytics event label and its JSON params to TaskExecutor, to run on AppEventLogger's
 * executor.
 */
package app.feed;

import Y.ACallableS0S1100000_1;

import org.json.JSONObject;

public final class Analytics {
    public static final void report(String eventLabel, JSONObject params) {
        TaskExecutor.execute(new ACallableS0S1100000_1(params, eventLabel, 5), AppEventLogger.getExecutor(), null);
    }
}
