/*
 * Records a success flag per session id in an insertion-ordered map. A repeated id overwrites the
 * earlier flag but keeps its original position.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TaskStatusMap {
    public static final Map<String, Boolean> statusMap = new LinkedHashMap<>();

    public static final void putStatus(EditSession session, boolean success) {
        statusMap.put(session.getId(), success);
    }
}
