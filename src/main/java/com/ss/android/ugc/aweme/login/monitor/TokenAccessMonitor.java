/*
 * Builds login monitoring events and sends them under "ultra_token_access_monitor" through
 * AsyncMonitor. reportLoginResult reads the start time, platform, login type and any error from
 * the LoginState statics, so they must be set before it runs, and it writes its computed result
 * code back into that state. reportLoginFailure reads no state and sends fixed values. Any
 * exception, including JSONException, leaves unwrapped through sneakyThrow.
 */
package com.ss.android.ugc.aweme.login.monitor;

import org.json.JSONObject;

public final class TokenAccessMonitor implements ITokenAccessMonitor {
    @Override // com.ss.android.ugc.aweme.login.monitor.ITokenAccessMonitor
    public final void reportLoginResult() {
        try {
            JSONObject metric = new JSONObject();
            // Elapsed time since the login start in LoginState. The extra block below reads the
            // clock again, so its duration can differ slightly from this one.
            metric.put("duration", System.currentTimeMillis() - app.feed.LoginState.timestamp);
            // Result code: 1 with no error, 3 when the error code is above 900 (901 gives 3),
            // otherwise 2 (900 gives 2). The same value is sent as the event status.
            app.feed.LoginState.login_result = 1;
            if (app.feed.LoginState.error != null) {
                if (app.feed.LoginState.error.code > 900) {
                    app.feed.LoginState.login_result = 3;
                } else {
                    app.feed.LoginState.login_result = 2;
                }
            }
            JSONObject extra = new JSONObject();
            extra.put("platform", app.feed.LoginState.token);
            extra.put("login_type", app.feed.LoginState.status);
            extra.put("duration", System.currentTimeMillis() - app.feed.LoginState.timestamp);
            extra.put("login_result", app.feed.LoginState.login_result);
            if (app.feed.LoginState.error != null) {
                extra.put("exception_message", app.feed.LoginState.error.message);
                extra.put("exception_code", app.feed.LoginState.error.code);
            }
            extra.toString(4);
            app.feed.AsyncMonitor.reportStatusDetailed("ultra_token_access_monitor", app.feed.LoginState.login_result, metric, extra);
        } catch (Throwable throwable) {
            // Written as a throw so the compiler sees the block end here; sneakyThrow throws
            // before it could return.
            throw sneakyThrow(throwable);
        }
    }

    public static ITokenAccessMonitor getInstance() {
        Object localService = app.feed.ProviderFallbackServiceLocator.getService(ITokenAccessMonitor.class, false);
        if (localService != null) {
            return (ITokenAccessMonitor) localService;
        }
        // Same double-checked locking as the login service: a registered service wins, and
        // otherwise one shared instance is created under the lock.
        if (app.feed.ProviderFallbackServiceLocator.tokenAccessMonitorInstance == null) {
            synchronized (ITokenAccessMonitor.class) {
                if (app.feed.ProviderFallbackServiceLocator.tokenAccessMonitorInstance == null) {
                    app.feed.ProviderFallbackServiceLocator.tokenAccessMonitorInstance = new TokenAccessMonitor();
                }
            }
        }
        return (TokenAccessMonitor) app.feed.ProviderFallbackServiceLocator.tokenAccessMonitorInstance;
    }

    @Override // com.ss.android.ugc.aweme.login.monitor.ITokenAccessMonitor
    public final void reportLoginFailure(String platform) {
        try {
            JSONObject metric = new JSONObject();
            metric.put("duration", 0L);
            JSONObject extra = new JSONObject();
            extra.put("platform", platform);
            extra.put("login_type", "undetermined");
            extra.put("duration", 0L);
            extra.put("exception_message", "");
            extra.put("exception_code", 101);
            extra.toString(4);
            // Status 2 is the same code reportLoginResult gives for errors with codes up to 900.
            app.feed.AsyncMonitor.reportStatusDetailed("ultra_token_access_monitor", 2, metric, extra);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the original throwable unchanged, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
