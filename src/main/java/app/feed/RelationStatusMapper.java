/*
 * Copies four RelationStatus fields into a map keyed platform, syncStatus, dataStatus and
 * currentActionStatus.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.RelationStatus;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RelationStatusMapper
{
    public RelationStatusMapper(byte b) {}

    public static Map<String, Object> toStatusMap(RelationStatus status) {
        // LinkedHashMap keeps the keys in the order they are put, so readers see them in the order
        // above.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("platform", status.platform);
        map.put("syncStatus", status.syncStatus);
        map.put("dataStatus", status.dataStatus);
        map.put("currentActionStatus", status.currentActionStatus);
        return map;
    }

}
