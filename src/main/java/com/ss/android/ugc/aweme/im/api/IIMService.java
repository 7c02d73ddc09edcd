/*
 * Declares an instant-messaging service contract with no behavior of its own here. Its methods
 * cover session queries keyed by strings, message sending that reports through a MapListener, and
 * opening chats from an activity or for a User. They also cover initialization from an Application
 * or an Activity, with a matching release, and status checks such as login, enablement and debug
 * mode.
 */
package com.ss.android.ugc.aweme.im.api;

import androidx.fragment.app.FragmentActivity;
import app.feed.BridgeRuntime;
import app.feed.DBAction;
import app.feed.DMPermissionGuide;
import app.feed.MapListener;
import app.feed.MapReader;
import app.feed.NetworkStateSnapshot;
import app.feed.PopupTriggerScene;
import app.feed.VideoMessage;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.ss.android.ugc.aweme.im.service.IIMRouterService;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

public interface IIMService {

    List<VideoMessage> getSessionList(String str, String str2);

    IIMRouterService getIMRouterService();

    Map<String, Object> buildParams(MapReader mapReader);

    /**
     * Takes the same inputs as sendMessage, plus an int and the calling BridgeRuntime.
     */
    void sendMessageWithCallback(int i, MapReader mapReader, MapListener listener,
                                 BridgeRuntime runtime);

    void openConversation(FragmentActivity hostActivity, DMPermissionGuide guide);

    void sendMessage(MapReader mapReader, MapListener listener);

    void sendContent(DBAction action, MapListener listener);

    void initFromActivity(Activity activity);

    void initIM(Application application);

    void openUserChat(User user, String str);

    void clearSession(String str);

    void openChatWithListener(String str, PopupTriggerScene popupScene);

    void appendUriParams(String str, Uri uri, Uri.Builder builder);

    void updateParams(Map<String, String> map);

    void setEnabled(boolean z);

    void release();

    void removeSession(String str);

    String getSessionTitle(String str);

    boolean isLoggedIn();

    boolean isInitialized();

    boolean hasUnread(String str);

    /**
     * Unread information comes back as a NetworkStateSnapshot rather than as a plain count.
     */
    NetworkStateSnapshot getUnreadCountInfo();

    boolean isIMEnabled();

    void refreshSessions();

    boolean isDebugMode();

    void syncMessages();

    void clearCache();

}
