/*
 * Logs one tag event when called: it builds a parameter map from the item, the tag and the request
 * id, adds extras, and sends it to AppLogEventTracker under eventName, returning Unit.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class TagEventCallable<V> implements Callable {
    public String eventName;
    public Aweme aweme;
    public TextExtraStruct textExtra;
    public String requestId;
    public boolean isExpanded;
    public String scene;
    public Map extendParams;

    public TagEventCallable(String str, Aweme aweme, TextExtraStruct textExtraStruct, String str2, boolean expanded, String str3, Map map) {
        this.eventName = str;
        this.aweme = aweme;
        this.textExtra = textExtraStruct;
        this.requestId = str2;
        this.isExpanded = expanded;
        this.scene = str3;
        this.extendParams = map;
    }

    @Override
    public final Object call() {
        // The request id fills log_pb, impr_id and request_id. action_type is expansion or hidden,
        // following isExpanded, and is_search_tag_scene is 0 for commerce tags and 1 otherwise.
        Map map = MapUtils.ofPairs(new Pair[]{new Pair<>("group_id", this.aweme.aid), new Pair<>("author_id", this.aweme.getAuthorUid()), new Pair<>("tag_id", this.textExtra.cid), new Pair<>("log_pb", ImprIdJson.buildImprIdJson(this.requestId)), new Pair<>("impr_id", this.requestId), new Pair<>("request_id", this.requestId), new Pair<>("action_type", this.isExpanded ? "expansion" : "hidden"), new Pair<>("is_search_tag_scene", this.textExtra.isCommerce ? "0" : "1"), new Pair<>("is_from_video", "1")});
        if ("homepage_hot".equals(this.scene)) {
            map.put("play_mode", AutoScrollManager.currentModeName());
        }
        // extendParams goes in last, so its entries override any key built above, including
        // play_mode.
        map.putAll(this.extendParams);
        AppLogEventTracker.logMap(this.eventName, map);
        return Unit.INSTANCE;
    }
}
