/*
 * Contract for ad promotion: it checks whether an aweme or a set of string values can be promoted,
 * and exposes promote data for an aweme as a model, HashMap, Map or JSON. It also controls
 * promotion through start, stop, refresh and clear calls.
 */
package com.ss.android.ugc.aweme.ad.feed.promote;

import app.feed.Ad4adModel;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public interface ICommercePromoteService {
    boolean canPromote(Aweme aweme);

    /**
     * This check takes the same five strings as canPromoteWithParams plus a leading boolean flag.
     */
    boolean canPromoteWithFlag(boolean flag, String first, String second, String third, String fourth, String fifth);

    boolean canPromoteWithParams(String first, String second, String third, String fourth, String fifth);

    void clearPromote();

    Ad4adModel getPromoteInfo(Aweme aweme);

    HashMap<String, Object> getPromoteParams(Aweme aweme);

    Map<String, Object> getPromoteData(Aweme aweme);

    JSONObject getPromoteJson(Aweme aweme);

    boolean hasPromote();

    boolean isPromotable(Aweme aweme);

    boolean isPromoteAvailable();

    void refreshPromote();

    void startPromote(Aweme aweme);

    void stopPromote(Aweme aweme);
}
