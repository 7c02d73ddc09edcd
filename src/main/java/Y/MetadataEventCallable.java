/*
 * Logs one of three events chosen by kind from a scene string, a flag and a counter. The fields
 * keep their names for every kind but change meaning. For kind 0 they are the scene, the download
 * state and the retry count. For kinds 1 and 2 they become enter_from, has_photo and a one-based
 * rank. An unknown kind logs nothing and returns null.
 */
package Y;

import app.feed.AppLogEventTracker;
import app.feed.MapUtils;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public class MetadataEventCallable implements Callable {
    public boolean isDownloading;
    public final int kind;
    public int retryTime;
    public String scene;

    public MetadataEventCallable(String scene, boolean isDownloading, int retryTime, int kind) {
        this.kind = kind;
        this.scene = scene;
        this.isDownloading = isDownloading;
        this.retryTime = retryTime;
    }

    public static final Object logMetadataNotReady(MetadataEventCallable task) {

        // A LinkedHashMap keeps the keys in insertion order, and every value is put in as a
        // string.
        Map<String, String> map = new LinkedHashMap();
        map.put("scene", task.scene);
        map.put("isDownloading", task.isDownloading ? "1" : "0");
        map.put("retryTime", String.valueOf(task.retryTime));
        AppLogEventTracker.logMap("metadata_not_ready", map);
        return Unit.INSTANCE;
    }

    public static final Object logInviteFriendClick(MetadataEventCallable task) {

        // rank is one-based: a retryTime of 0 is sent as "1". This map is identical to the one in
        // logContactInviteShow; the two methods differ only in event name.
        Map map = MapUtils.toMap(
                new Pair("enter_from", task.scene),
                new Pair("has_photo", task.isDownloading ? "1" : "0"),
                new Pair("enter_method", "direct"),
                new Pair("rank", String.valueOf(task.retryTime + 1))
        );
        AppLogEventTracker.logMap("invite_friend_click", map);
        return Unit.INSTANCE;
    }

    public static final Object logContactInviteShow(MetadataEventCallable task) {

        // Same parameters as logInviteFriendClick, so a change to one usually belongs in both.
        Map map = MapUtils.toMap(
                new Pair("enter_from", task.scene),
                new Pair("has_photo", task.isDownloading ? "1" : "0"),
                new Pair("enter_method", "direct"),
                new Pair("rank", String.valueOf(task.retryTime + 1))
        );
        AppLogEventTracker.logMap("contact_invite_show", map);
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return logMetadataNotReady(this);
            case 1:
                return logInviteFriendClick(this);
            case 2:
                return logContactInviteShow(this);
            default:
                return null;
        }
    }
}
