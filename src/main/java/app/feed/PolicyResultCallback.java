package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the URL chosen by UrlPolicyChecker to the requester's callback. Keeps when the request
 * started and which source asked.
 */
public final class PolicyResultCallback {
    public final long startTime;
    public final Function1<? super PermissionGrantResult, Unit> callback;
    public final String source;

    public PolicyResultCallback(long startTime, Function1<? super PermissionGrantResult, Unit> callback, String source) {
        this.startTime = startTime;
        this.callback = callback;
        this.source = source;
    }

    public void onResult(PermissionGrantResult result) {
        callback.invoke(result);
    }
}
