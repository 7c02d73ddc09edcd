/*
 * Declares the popup dispatch and callback endpoints under popup paths with a v1 suffix, parallel
 * to UniversalPopupApi. Both insert path_prefix into the URL without encoding it.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.api.network;

import app.feed.EncodedQuery;
import app.feed.GetRequest;
import app.feed.ParamNameAnnotation;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.NetworkUniversalPopupCallbackResponse;
import app.feed.NetworkUniversalPopupDispatchResponse;
import app.feed.TaskExecutor;

public interface UniversalPopupApi2 {
    /**
     * Compared with UniversalPopupApi's approve call, this one sends version instead of
     * policy_version, has no scene, and adds callback_type.
     */
    @PostRequest
    @RequestUrl(value = "{path_prefix}/popup/callback/v1")
    TaskExecutor<NetworkUniversalPopupCallbackResponse> universalPopupApprove(@ParamNameAnnotation(encoded = false, value = "path_prefix") String pathPrefix, @EncodedQuery(value = "business") String business, @EncodedQuery(value = "version") String version, @EncodedQuery(value = "style") String style, @EncodedQuery(value = "extra") String extra, @EncodedQuery(value = "operation") Integer operation, @EncodedQuery(value = "callback_type") Integer callbackType);

    /**
     * Only the scene is sent here, with no extra parameter.
     */
    @GetRequest(value = "{path_prefix}/popup/dispatch/v1")
    TaskExecutor<NetworkUniversalPopupDispatchResponse> getUniversalPopup(@ParamNameAnnotation(encoded = false, value = "path_prefix") String pathPrefix, @Query(value = "scene") int scene);
}
