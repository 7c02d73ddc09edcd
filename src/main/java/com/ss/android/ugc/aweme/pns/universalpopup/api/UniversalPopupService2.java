/*
 * Declares the popup operations: resetting, showing a popup for a scene with listeners and custom
 * parameters, choosing a network API, and registering popup component classes under string keys.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.api;

import app.feed.PopupActionListener;
import app.feed.PopupComponent;
import app.feed.PopupRequestCallback;

import android.content.Context;

import com.ss.android.ugc.aweme.pns.universalpopup.api.network.UniversalPopupApi;
import com.ss.android.ugc.aweme.pns.universalpopup.api.network.UniversalPopupApi2;

import java.util.Map;

public interface UniversalPopupService2 {

    void reset();

    void showPopup(int scene, Context context, PopupActionListener actionListener, PopupRequestCallback requestCallback, Map<String, String> customParams);

    /**
     * There are two setApi overloads. One takes the popup dispatch and callback API, and the other
     * takes the policy-notice API.
     */
    void setApi(UniversalPopupApi2 api);

    void setApi(UniversalPopupApi api);

    void registerPopup(Class<? extends PopupComponent> popupClass, String key);

}
