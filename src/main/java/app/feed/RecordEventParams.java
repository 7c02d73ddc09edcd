package app.feed;

import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

import java.util.Map;

/** Adds the record page's common keys (enter_from, creation_id, shoot_way, draft_id) to an event. */
public final class RecordEventParams {
    private RecordEventParams() {
    }

    public static void appendCommon(EventParams params, RecordContext recordContext) {
        for (Map.Entry<String, String> entry : RecordParamsBuilder.buildParams(recordContext).entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
    }
}
