/*
 * Turns relation-action results into maps for a MapListener. A status change sends its code and
 * message. Loaded statuses send code 1, with each status converted by RelationStatusMapper and
 * nested under data.data.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.RelationStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RelationStatusCallback implements RelationActionListener {
    public MapListener callback;

    public RelationStatusCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onStatusChanged(int code, String msg) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("code", code);
        res.put("msg", msg);
        this.callback.onMap(res);
    }

    @Override
    public final void onStatusesLoaded(RelationStatus[] statuses) {
        // Shape for two statuses: {code: 1, data: {data: [map0, map1]}}, in array order. statuses
        // must be non-null; an empty array sends an empty list.
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("code", 1);

        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> pair = new ArrayList<>(statuses.length);
        for (RelationStatus status : statuses) {
            pair.add(RelationStatusMapper.toStatusMap(status));
        }
        data.put("data", pair);
        res.put("data", data);

        this.callback.onMap(res);
    }
}
