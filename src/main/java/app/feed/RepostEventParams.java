/*
 * Parameters for a repost data job. The constructor tags the job with a preload worker name and a
 * lite flag, and getReportParams flattens the fields into strings for reporting.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.repost.UpvoteReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RepostEventParams extends JobParams {
    public ArrayList<String> itemIds = new ArrayList();
    public String source;
    public ArrayList<UpvoteReason> upvoteReasons = new ArrayList();
    public int scene = -1;
    public int upvoteScene = -1;
    public String insertSource = "empty";
    public boolean isLite;

    public RepostEventParams() {
        putParam("preloadWorkerName", "REPOST");
        putParam("isLiteDataCenter", "true");
    }

    @Override
    public final Map<String, String> getReportParams() {
        // Insertion order is kept, and extraParams go last, overwriting any of the four fixed keys
        // they share. With the defaults, the map is itemIdListsize 0, scene -1, upvoteScene -1 and
        // insertSource empty.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("itemIdListsize", String.valueOf(this.itemIds.size()));
        linkedHashMap.put("scene", String.valueOf(this.scene));
        linkedHashMap.put("upvoteScene", String.valueOf(this.upvoteScene));
        linkedHashMap.put("insertSource", this.insertSource);
        HashMap hashMap = this.extraParams;
        if (hashMap != null) {
            linkedHashMap.putAll(hashMap);
        }
        return linkedHashMap;
    }
}
