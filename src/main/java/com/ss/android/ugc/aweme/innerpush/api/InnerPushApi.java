/*
 * Declares the HTTP endpoints for in-app push fetching, push status updates and follow-request
 * approval, and reports a push's display state. markPushStatus first records the state locally
 * through PushStatusReporter; then, for eligible messages, it posts the state with a JSON history
 * record and blocks until the call ends. After a successful post of a processed message, it also
 * updates LocalPrefs. The Api proxy is created once, on first use, through apiLazy.
 */
package com.ss.android.ugc.aweme.innerpush.api;

import app.feed.ArrayContains;
import app.feed.ConfigCenter;
import app.feed.ConstantArrayLookup;
import app.feed.EncodedQuery;
import app.feed.GetRequest;
import app.feed.InAppPushRecord;
import app.feed.LazyFactory;
import app.feed.LazyValue;
import app.feed.LocalPrefs;
import app.feed.InnerPushMessage;
import app.feed.MessageListResponse;
import app.feed.PostRequest;
import app.feed.PushDisplayState;
import app.feed.PushPlatform;
import app.feed.PushStatusReporter;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.utils.GsonHolder;

public final class InnerPushApi {
    /**
     * Built lazily by LazyFactory from a looked-up constant; getApi casts the cached value to Api
     * on each call.
     */
    public static final LazyValue apiLazy = LazyFactory.create(ConstantArrayLookup.get(569));

    /**
     * POST endpoints send their arguments as encoded query parameters and the GET sends them as
     * query parameters; each method returns a TaskExecutor that callers must wait on or observe.
     */
    public interface Api {
        @PostRequest
        @RequestUrl(value = "/aweme/v1/commit/follow/request/approve/")
        TaskExecutor<BaseResponse> acceptFollowRequest(@EncodedQuery(value = "from_user_id") String fromUserId);

        @GetRequest(value = "/tiktok/in_app_push/get/v1/")
        TaskExecutor<MessageListResponse> getMessages(@Query(value = "protocol") int protocol, @Query(value = "version") int version, @Query(value = "last_message_create_time") long lastMessageCreateTime, @Query(value = "scenario") int scenario, @Query(value = "freq_strategies_info") String freqStrategiesInfo, @Query(value = "setting_filter_types") String settingFilterTypes);

        @PostRequest
        @RequestUrl(value = "/tiktok/in_app_push/status/update/v1/")
        TaskExecutor<BaseResponse> markStatus(@EncodedQuery(value = "id") long id, @EncodedQuery(value = "status") int status, @EncodedQuery(value = "push_history_info") String pushHistoryInfo);
    }

    public static void markPushStatus(InnerPushMessage messageController, PushDisplayState pushDisplayState) {
        PushStatusReporter.report(messageController, pushDisplayState);
        String userId = ConfigCenter.instance.getCurrentUserId();
        // The server update runs only when the source is among PushPlatform's platforms,
        // markStatus is set and the current user id is non-null and non-empty; the local report
        // above runs in every case.
        if (ArrayContains.contains((Object[]) PushPlatform.PLATFORMS$delegate.getValue(), messageController.source) && messageController.markStatus && !(userId == null || userId.length() == 0)) {
            // showTime / 1000 is integer division, so 1500 becomes 1. userId must parse as a long
            // or parseLong throws. The record is serialized to JSON with the shared Gson instance.
            TaskExecutor<BaseResponse> markStatus = getApi().markStatus(messageController.id, pushDisplayState.value, GsonHolder.getInstance().getGson().toJson(new InAppPushRecord(Long.valueOf(messageController.getTracker().showTime / 1000).longValue(), Long.parseLong(userId), messageController.type)));
            try {
                // Blocks the calling thread until the request finishes; an interrupt is rethrown
                // as an unchecked RuntimeException.
                markStatus.waitForCompletion();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // On failure, the error message is read and the stored mark for this id is left as it
            // was.
            if (markStatus.isFaulted()) {
                markStatus.getError().getMessage();
            } else if (messageController.hasProcessed && pushDisplayState != PushDisplayState.WAIT) {
                // Clears the stored mark only after success, and only for processed messages in a
                // state other than WAIT.
                LocalPrefs.markId(messageController.id, false);
            }
        }
    }

    public static Api getApi() {
        return (Api) apiLazy.getValue();
    }
}
