package com.ss.android.ugc.aweme.bullet.bridge.ad;

import android.app.Activity;
import android.content.Context;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.ContextUtils;
import app.feed.MapListener;
import app.feed.MapReader;

import com.ss.android.ugc.aweme.feed.commercialize.AdPopUpWebPageHelper;

import java.util.LinkedHashMap;

/**
 * The "closePopUpWebPage" bridge method: drops the ad pop-up web page of the page's activity, as the
 * web bridge's finishAd does first. It answers success only when the activity had such a page.
 */
public final class ClosePopUpWebPageMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "closePopUpWebPage";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        Activity activity = ContextUtils.getActivity(getService(Context.class));
        if (activity == null) {
            BaseBridgeMethod2.sendResponse(callback, 0, "activity is null", new LinkedHashMap<>());
            return;
        }
        if (AdPopUpWebPageHelper.dismiss(activity)) {
            BaseBridgeMethod2.sendResult(callback, new LinkedHashMap<>(), "");
        } else {
            BaseBridgeMethod2.sendResponse(callback, 0, "no pop-up web page", new LinkedHashMap<>());
        }
    }
}
