/*
 * Continuation that logs a creation_draft_updated event carrying the task result as JSON. The JSON
 * goes under key_draft_info, and the event is stamped with the current time.
 */
package app.feed;

import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public final class DraftUpdateEventTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final DraftUpdateEventTask instance = new DraftUpdateEventTask<>();

    @Override
    public final Object then(TaskExecutor task) {
        Object result = task.getResult();
        Map map = new HashMap<>();
        String draftInfo;
        // A null result, or Gson returning null, falls back to the text "{}", so the key is
        // present in every case.
        if (result == null || (draftInfo = GsonHolder.getInstance().getGson().toJson(result)) == null) {
            draftInfo = "{}";
        }
        map.put("key_draft_info", draftInfo);
        long currentTimeMillis = System.currentTimeMillis();
        EventParams params = EventParamsFactory.fromMap(map);
        EventLogger.log(new LogEvent("creation_draft_updated", currentTimeMillis, params));
        return Unit.INSTANCE;
    }
}
