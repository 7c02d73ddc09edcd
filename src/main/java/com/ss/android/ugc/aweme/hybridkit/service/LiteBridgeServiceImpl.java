/*
 * Routes a downgraded bridge call to a handler, and reports NOT_FOUND when no handler accepts it.
 * The router supplies two handlers: one looked up by request and a default one. onDownGrade tries
 * the looked-up handler only when the request name is non-empty, then falls back to the default.
 * It calls the failure callback only if the default also returns false. Params reach each handler
 * either as a ReadableMap or converted from a JSONObject. The static factory prefers a
 * registry-provided service; otherwise it lazily creates one shared instance kept in
 * ServiceRegistry.
 */
package com.ss.android.ugc.aweme.hybridkit.service;

import app.feed.BridgeHandler;
import app.feed.BridgeRequest;
import app.feed.DowngradeBridgeRouter;
import app.feed.FailureCallback;
import app.feed.JavaOnlyMapConverter;
import app.feed.ServiceRegistry;

import com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi;
import com.bytedance.sdk.xbridge.registry.core_api.interfaces.BridgeFailReason;
import com.lynx.react.bridge.ReadableMap;

import java.util.Objects;

import org.json.JSONObject;

public final class LiteBridgeServiceImpl implements IBridgeServiceApi<DowngradeBridgeRouter, BridgeRequest, FailureCallback> {

    /**
     * A service that ServiceRegistry.getService returns for flag z is used as is. Only when it
     * returns null does the lazily built LiteBridgeServiceImpl stored in
     * ServiceRegistry.bridgeServiceInstance get used.
     */
    public static IBridgeServiceApi createIBridgeServiceApibyMonsterPlugin(boolean z) {
        IBridgeServiceApi iBridgeServiceApi = (IBridgeServiceApi) ServiceRegistry
                .getService(IBridgeServiceApi.class, z);
        if (iBridgeServiceApi != null) {
            return iBridgeServiceApi;
        }
        if (ServiceRegistry.bridgeServiceInstance == null) {
            synchronized (IBridgeServiceApi.class) {
                // Re-checked inside the lock on IBridgeServiceApi.class, so a caller that waited
                // on the lock sees the instance the first caller created instead of making
                // another.
                if (ServiceRegistry.bridgeServiceInstance == null) {
                    ServiceRegistry.bridgeServiceInstance = new LiteBridgeServiceImpl();
                }
            }
        }
        return (LiteBridgeServiceImpl) ServiceRegistry.bridgeServiceInstance;
    }

    @Override
    public final void onDownGrade(DowngradeBridgeRouter router, BridgeRequest bridgeRequest, FailureCallback failureCallback) {
        // True when the name has at least one character. An empty name skips the lookup entirely
        // and goes straight to the default handler.
        boolean isBlank = bridgeRequest.name.length() > 0;
        if (isBlank) {
            // ReadableMap params reach the handler as they are; any other type goes through
            // JavaOnlyMapConverter first (JSONObject to JavaOnlyMap).
            boolean isReadableMap = bridgeRequest.params instanceof ReadableMap;
            if (isReadableMap) {
                // A null handler, or one that returns false, does not end the call. Control drops
                // to the default-handler block, which receives the same request again.
                BridgeHandler findHandler = router.findHandler(bridgeRequest);
                if (findHandler != null) {
                    Objects.requireNonNull(bridgeRequest.params, "");
                    boolean handle = findHandler.handle(bridgeRequest, bridgeRequest.params, failureCallback);
                    if (handle) {
                        return;
                    }
                }
            } else {
                BridgeHandler findHandler2 = router.findHandler(bridgeRequest);
                if (findHandler2 != null) {
                    // Params that are not a ReadableMap are cast to JSONObject, so any other type
                    // throws ClassCastException here.
                    boolean handle2 = findHandler2.handle(bridgeRequest, JavaOnlyMapConverter.INSTANCE.convert((JSONObject) bridgeRequest.params), failureCallback);
                    if (handle2) {
                        return;
                    }
                }
            }
        }
        // Fall back to the default handler when no named handler took the call
        boolean isReadableMap2 = bridgeRequest.params instanceof ReadableMap;
        boolean z = false;
        if (isReadableMap2) {
            BridgeHandler defaultHandler = router.getDefaultHandler();
            Objects.requireNonNull(bridgeRequest.params, "");
            z = defaultHandler.handle(bridgeRequest, bridgeRequest.params, failureCallback);
        } else {
            BridgeHandler defaultHandler2 = router.getDefaultHandler();
            z = defaultHandler2.handle(bridgeRequest, JavaOnlyMapConverter.INSTANCE.convert((JSONObject) bridgeRequest.params), failureCallback);
        }
        // Only the default handler's result decides failure. For example, if the named handler
        // returns false and the default returns false, onFailure(NOT_FOUND) is called once; if the
        // default returns true, no callback fires.
        if (!z) {
            failureCallback.onFailure(BridgeFailReason.NOT_FOUND);
        }
    }
}
