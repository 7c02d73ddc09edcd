/*
 * Declares the friends-feature service that callers program against. The query calls return
 * TaskExecutor handles whose results arrive later. The other calls return plain values or nothing
 * and cover dialogs, notices, events, stored values, configuration, auth and user changes, and
 * follow actions.
 */
package com.ss.android.ugc.aweme.friends.service;

import androidx.fragment.app.FragmentActivity;
import app.feed.TaskExecutor;
import app.feed.MapListener;
import app.feed.MapReader;
import app.feed.PermissionRequester;
import app.feed.ContactSource;
import app.feed.CardScene;
import app.feed.PopupScene;
import app.feed.RecommendRequest;
import app.feed.RecommendListCallback;
import app.feed.RecommendSourceConfig;
import app.feed.RecommendFlow;
import app.feed.RelationSyncCallback;
import app.feed.PopupTriggerScene;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.friends.model.MAFListResp;
import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

public interface IFriendsService {

    TaskExecutor<MAFListResp> queryMafList(PopupScene scene, int type, String cursor, String mtSource, String privacy);

    TaskExecutor<Map<String, Object>> queryFriendsInfo(RecommendRequest request);

    PermissionRequester getFriendsState();

    String getRequestId();

    /**
     * Returns a plain Object, so each caller must cast the result itself; the method choice comes
     * from isPost and the parameters come from the map, both given on each call.
     */
    Object sendRequest(String scene, String url, boolean isPost, Map<String, String> params);

    Map<String, Object> parseExtras(String params);

    /**
     * The argument types do not follow the parameter names: the second argument is a
     * FragmentActivity and the third is a PopupTriggerScene.
     */
    void reportEvent(int eventType, FragmentActivity eventParams, PopupTriggerScene
            extraMap, Map<String, Object> eventValue);

    String getLocalizedText(String label);

    void showFriendsDialog(ContactSource source, RecommendSourceConfig config);

    /**
     * onNotice and dismissNotice both take the FragmentActivity passed as scene.
     */
    void onNotice(FragmentActivity scene);

    void dismissNotice(FragmentActivity scene);

    boolean shouldShow(int source);

    boolean canShow(ContactSource source);

    void storeValue(String type, String value);

    void resetState();

    void onClickAction(PopupTriggerScene action);

    RecommendListCallback getFriendsTab();

    boolean isMafEnabled();

    /**
     * Takes the Gson type JsonObject as it stands.
     */
    void updateConfig(JsonObject block1);

    void sendFriendsAction(String actionId, String actionType, PopupTriggerScene action);

    void onAuthResult(AuthResult result);

    /**
     * Receives a User even though the parameter is named session.
     */
    void onUserChanged(User session);

    RelationSyncCallback getFeedConfig();

    RecommendFlow getMafState();

    void followUser(User user, CardScene recommend, PopupScene req);

    void handleFeedEvent(MapReader params, MapListener block);

    void refreshTab();
}
