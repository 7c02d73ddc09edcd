/*
 * Logs an "enter_music_detail" event for a tap on a music cover. The constructor stores the string
 * fields. call() puts them into an insertion-ordered map with enter_method "click_cover" and
 * passes the map to AppLogEventTracker.logMap.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MusicCoverClickEvent<V> implements Callable {
    public String enterFrom;
    public String groupId;
    public String authorId;
    public String musicId;
    public String imprId;
    public String anchorId;

    public MusicCoverClickEvent(String str, String str2, String str3, String str4, String str5, String str6) {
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
        // play_mode is added only when enter_from is "homepage_hot". It holds the current
        // auto-scroll mode name at the moment the task runs, not when it was created. The
        // LinkedHashMap places it second.
        if ("homepage_hot".equals(this.enterFrom)) {
            linkedHashMap.put("play_mode", AutoScrollManager.currentModeName());
        }
        linkedHashMap.put("enter_method", "click_cover");
        linkedHashMap.put("group_id", this.groupId);
        linkedHashMap.put("author_id", this.authorId);
        linkedHashMap.put("music_id", this.musicId);
        // One impression id fills three keys: it is wrapped into log_pb and also stored as impr_id
        // and as request_id.
        linkedHashMap.put("log_pb", ImprIdJson.buildImprIdJson(this.imprId));
        linkedHashMap.put("impr_id", this.imprId);
        linkedHashMap.put("request_id", this.imprId);
        linkedHashMap.put("anchor_id", this.anchorId);
        AppLogEventTracker.logMap("enter_music_detail", linkedHashMap);
        return Unit.INSTANCE;
    }
}
