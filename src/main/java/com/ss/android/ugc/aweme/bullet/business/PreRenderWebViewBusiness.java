package com.ss.android.ugc.aweme.bullet.business;

import app.feed.HybridContainer;

import org.json.JSONObject;

/**
 * The business of a web page that was rendered ahead of being shown (an ad landing page whose
 * preload status is 7); the page looks it up by class through HybridBusinessService.
 */
public final class PreRenderWebViewBusiness extends HybridBusinessService.Business {
    /** Sends the host's page events ("webViewDidHide") to the pre-rendered page. */
    public final PreRenderDispatcher dispatcher = new PreRenderDispatcher();

    /** Hands named events to the pre-rendered page's container; with no container attached, nothing is sent. */
    public static final class PreRenderDispatcher {
        /** The container the page was pre-rendered in; null until one is attached. */
        public HybridContainer container;

        public void dispatch(String eventName, JSONObject params) {
            HybridContainer target = container;
            if (target != null) {
                target.sendEvent(eventName, params);
            }
        }
    }
}
