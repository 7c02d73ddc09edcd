package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import kotlin.jvm.functions.Function1;

/**
 * Builds and sends the creation tools' events: the builder fills a fresh EventParams, then the
 * event goes to the app log, now or on a background thread. The add* helpers put the params
 * that many events share.
 */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    public static void sendEvent(String eventName, Function1<? super EventParams, ?> builder) {
        EventParams params = new EventParams();
        builder.invoke(params);
        EventAnalytics.sendEvent(eventName, params.params);
    }

    public static void sendEventAsync(String eventName, Function1<? super EventParams, ?> builder) {
        TaskExecutor.BACKGROUND_EXECUTOR.execute(() -> sendEvent(eventName, builder));
    }

    /** The creation the event belongs to. */
    public static void addCreativeParams(EventParams params, CreativeInfo creativeInfo) {
        if (creativeInfo != null) {
            params.put("creation_id", creativeInfo.creationId);
        }
    }

    /** Where the shoot was entered from and how. */
    public static void addShootParams(EventParams params, AVBaseMobParams mobParams) {
        if (mobParams != null) {
            params.put("shoot_way", mobParams.shootWay);
            params.put("enter_from", mobParams.enterFrom);
            params.put("shoot_enter_from", mobParams.shootEnterFrom);
        }
    }

    /**
     * The state of the recording being edited: its ids, filter, music and speed. Whether it has
     * content is not sent: the name it would go under appears nowhere in the tree.
     */
    public static void addEditParams(EventParams params, String creationId, String groupId, String challengeId,
                                     String propId, Boolean hasProgress, String filterId, String musicId, Double speed) {
        params.put("creation_id", creationId);
        params.put("group_id", groupId);
        params.put("challenge_id", challengeId);
        params.put("prop_id", propId);
        params.put("filter_id", filterId);
        params.put("music_id", musicId);
        params.put("speed", speed);
    }
}
