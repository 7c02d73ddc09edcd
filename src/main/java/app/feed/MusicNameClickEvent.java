/*
 * Logs an "enter_music_detail" event for a tap on a music name. It carries the same item, author,
 * music and impression fields as the cover-tap event. It adds search context that call() reads
 * from the ImpressionTracker when the task runs, so the values reflect the tracker's state at that
 * time.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MusicNameClickEvent<V> implements Callable {
    /**
     * Must be non-null by the time call() runs, because getParam is called on it without a check.
     */
    public ImpressionTracker searchInfo;
    public String enterFrom;
    public String groupId;
    public String authorId;
    public String musicId;
    public String imprId;
    public String anchorId;

    public MusicNameClickEvent(ImpressionTracker paramProvider, String str, String str2, String str3, String str4, String str5, String str6) {
        this.searchInfo = paramProvider;
        this.enterFrom = str;
        this.groupId = str2;
        this.authorId = str3;
        this.musicId = str4;
        this.imprId = str5;
        this.anchorId = str6;
    }

    @Override
    public final Object call() {
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("enter_from", this.enterFrom);
        // The fixed "click_name" method is what separates this event from the cover tap, which
        // uses the same event name. No play_mode key is added here, whatever the source.
        linkedHashMap.put("enter_method", "click_name");
        linkedHashMap.put("group_id", this.groupId);
        linkedHashMap.put("author_id", this.authorId);
        linkedHashMap.put("music_id", this.musicId);
        // One impression id fills log_pb, impr_id and request_id.
        linkedHashMap.put("log_pb", ImprIdJson.buildImprIdJson(this.imprId));
        linkedHashMap.put("impr_id", this.imprId);
        linkedHashMap.put("request_id", this.imprId);
        linkedHashMap.put("anchor_id", this.anchorId);
        // The three search keys are read by name from searchInfo; whatever getParam returns is
        // stored as is.
        linkedHashMap.put("search_id", this.searchInfo.getParam("search_id"));
        linkedHashMap.put("search_keyword", this.searchInfo.getParam("search_keyword"));
        linkedHashMap.put("last_feed_group_id", this.searchInfo.getParam("last_feed_group_id"));
        AppLogEventTracker.logMap("enter_music_detail", linkedHashMap);
        return Unit.INSTANCE;
    }
}
