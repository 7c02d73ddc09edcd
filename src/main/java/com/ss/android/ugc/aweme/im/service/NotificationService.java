/*
 * Handles push-style entry points: matching deep-link paths to creation pages, turning a
 * notification JSON payload into an in-app message, and preparing a camera launch from a push
 * link. handleNotificationPayload and showNotification both act through the shared
 * HomeTabSwitchController.defaultInstance, the first by posting a handler message, the second by
 * storing a RecordConfig in its pageHandler before posting to the main thread. getInstance returns
 * a registered implementation if one exists, else one lazily created shared instance.
 */
package com.ss.android.ugc.aweme.im.service;

import app.feed.ActivityTracker;
import app.feed.RecordConfig;
import app.feed.AppEventLogger;
import app.feed.HomeTabSwitchController;
import app.feed.ImMessage;
import app.feed.LoginStateManager;
import app.feed.ImSendType;
import app.feed.PushSettings;
import app.feed.ServiceRegistry;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.model.AVEffect;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.im.api.INotificationApi;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class NotificationService implements INotificationApi {

    /**
     * Same lookup as the router service: registry first, then a double-checked lazy instance
     * stored in ServiceRegistry.notificationInstance.
     */
    public static INotificationApi getInstance() {
        Object service = ServiceRegistry.getService(INotificationApi.class, false);
        if (service != null) {
            return (INotificationApi) service;
        }
        if (ServiceRegistry.notificationInstance == null) {
            synchronized (INotificationApi.class) {
                if (ServiceRegistry.notificationInstance == null) {
                    ServiceRegistry.notificationInstance = new NotificationService();
                }
            }
        }
        return (NotificationService) ServiceRegistry.notificationInstance;
    }

    @Override
    public final boolean isNotificationShown(String path) {
        // Plain prefix match against six fixed paths; path must be non-null, and
        // "music/detail/123" matches while "/music/detail" does not because of the leading slash.
        return path.startsWith("stickers/detail") || path.startsWith("music/detail") || path.startsWith("challenge/detail") || path.startsWith("openRecord") || path.startsWith("studio/task/create") || path.startsWith("studio/create");
    }

    @Override
    public final void handleNotificationPayload(JSONObject payload) {
        // Two gates: the channel status flag must be on, and for logged-in users the enabled flag
        // must be on too; logged-out users skip the second check.
        if (!PushSettings.otherChannelStatus) {
            return;
        }
        if (LoginStateManager.isLoggedIn() && !PushSettings.otherChannelEnabled) {
            return;
        }
        ImMessage message = new ImMessage();
        String id = "";
        String avatar;
        // org.json's optString returns an empty string for a missing key, so these fallbacks
        // mainly cover a null payload, which yields a message with every field empty.
        if (payload == null || (avatar = payload.optString("image_url")) == null) {
            avatar = "";
        }
        message.avatar = avatar;
        String nickname;
        if (payload == null || (nickname = payload.optString("title")) == null) {
            nickname = "";
        }
        message.nickname = nickname;
        String description;
        if (payload == null || (description = payload.optString("text")) == null) {
            description = "";
        }
        message.description = description;
        String scheme;
        if (payload == null || (scheme = payload.optString("open_url")) == null) {
            scheme = "";
        }
        message.scheme = scheme;
        if (payload != null) {
            String payloadId = payload.optString("id");
            if (payloadId != null) {
                id = payloadId;
            }
        }
        message.extra = id;
        LinkedList<ImMessage> messages = new LinkedList<>();
        messages.add(message);
        HomeTabSwitchController controller = HomeTabSwitchController.defaultInstance;
        // The single-message list is sent first, then message code 3 is posted to the controller's
        // handler with zero delay.
        ImSendType.OPERATION.send(messages);
        controller.getHandlerHolder().handler.sendEmptyMessageDelayed(3, 0L);
    }

    @Override
    public final void showNotification(Uri uri, boolean inApp) {
        // One UUID links the shoot event to the creation_id inside RecordConfig.
        String uuid = UUID.randomUUID().toString();
        Map<String, String> shootParams = new LinkedHashMap<>();
        shootParams.put("shoot_way", inApp ? "inapp_push" : "outapp_push");
        shootParams.put("enter_from", "push");
        shootParams.put("creation_id", uuid);
        AppEventLogger.logMap("shoot", shootParams);
        // Only one id can be filled because the host has one value: "stickers" or "sticker" fills
        // the sticker id, "music" the music id, "challenge" the challenge id, each from the last
        // path segment. Example: host music with path /123 gives musicId "123".
        String host = uri.getHost();
        String empty = "";
        String stickerId = "";
        if (TextUtils.equals(host, "stickers") || TextUtils.equals(host, "sticker")) {
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment != null) {
                stickerId = lastPathSegment;
            }
        } else {
            stickerId = empty;
        }
        String musicId = "";
        if (TextUtils.equals(host, "music")) {
            String lastPathSegment2 = uri.getLastPathSegment();
            if (lastPathSegment2 != null) {
                musicId = lastPathSegment2;
            }
        }
        String challengeId = "";
        if (TextUtils.equals(host, "challenge")) {
            String lastPathSegment3 = uri.getLastPathSegment();
            if (lastPathSegment3 != null) {
                challengeId = lastPathSegment3;
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        AVBaseMobParams aVBaseMobParams = new AVBaseMobParams("camera_promotion", "camera_promotion", empty, currentTimeMillis, false);
        // Each creative model is built only for a non-empty id, so an unrecognized host leaves
        // effect, music and challenge null in the config.
        AVEffect aVEffect = !TextUtils.isEmpty(stickerId) ? new AVEffect(stickerId, null, 2) : null;
        AVMusic aVMusic = !TextUtils.isEmpty(musicId) ? new AVMusic(musicId, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, 524286) : null;
        AVChallenge aVChallenge = !TextUtils.isEmpty(challengeId) ? new AVChallenge(challengeId, null, null, null, null, 126) : null;
        RecordConfig creativeToolParams = new RecordConfig(aVBaseMobParams, aVMusic, aVChallenge, aVEffect, null, true, false, false, false, null, uuid, false);
        HomeTabSwitchController controller = HomeTabSwitchController.defaultInstance;
        // The config is stored on the shared controller even when no activity is current; in that
        // case nothing is posted and it simply stays there.
        controller.pageHandler = creativeToolParams;
        if (ActivityTracker.instance.getCurrentActivity() != null) {
            HomeTabSwitchController.defaultInstance.postOnMainThread();
            // The click event is logged only for out-of-app pushes and only when an activity was
            // current.
            if (!inApp) {
                Map<String, String> clickParams = new LinkedHashMap<>();
                clickParams.put("enter_from", "camera_promotion");
                AppEventLogger.logMap("camera_outapp_push_click", clickParams);
            }
        }
    }
}
