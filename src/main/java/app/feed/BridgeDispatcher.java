/*
 * Runs a bridge request through a chain of gates before executing it. An optional global listener
 * is notified first, then the context's resolver may end dispatch with an auth-error result, and
 * the interceptors may reject the request with code -10. Otherwise the request runs through the
 * context's strict invoker when it needs auth, or through the invoker field when it does not.
 * Early exits answer the caller's EventListener directly, and executed calls answer it through
 * RequestResultCallback.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

public final class BridgeDispatcher {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BridgeInvoker invoker;

    /**
     * Dispatches a JSB request through the given bridge context.
     */
    public void dispatch(final BridgeRequest request, final EventListener callback, ContainerBridgeContext context) {
        DispatchListener dispatchListener = ContainerBridgeRuntime.settings;
        if (dispatchListener != null) {
            dispatchListener.onDispatch(context, request);
        }

        BridgeResult preResult = context.resolver.resolve(request);
        if (preResult != null) {
            int code = preResult.toJsonObject().optInt("code");
            // Only codes -1, -11 and -12 stop dispatch here; a non-null pre-result with any other
            // code goes on to interception.
            if (code == -1 || code == -11 || code == -12) {
                BridgeSessionEventReporter.report(request.sessionId, "jsb_auth_error_event", 0, null);
                callback.handle(preResult, request);
                return;
            }
        }

        InterceptResult intercept = context.interceptors.intercept(request, context);
        if (!intercept.allowed) {
            String reason = intercept.reason;
            callback.handle(BridgeResponses.newResponse(-10, "intercepted by lifeClient,bid:" + reason + ", reason: " + ((String) null)), request);
            return;
        }

        BridgeResultCallback resultCallback = new RequestResultCallback(request, callback);
        if (context.needsAuth(request)) {
            request.authRequired = true;
            context.strict.invoke(context, request, resultCallback);
            return;
        }

        request.authRequired = false;
        invoker.invoke(context, request, resultCallback);
    }
}
