/*
 * Builds the string params shared by record page events. These are a fixed enter_from, the
 * context's creation id and shoot way, draft_id for drafts, and then the caller's pairs in order.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.record.RecordContext;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RecordParamsBuilder {
    public static final HashMap<String, String> buildParams(RecordContext recordContext, Pair<String, String> ... extraParams) {
        HashMap<String, String> hashMap = MapsKt.hashMapOf(new Pair<String, String>("enter_from", "video_shoot_page"), new Pair<String, String>("creation_id", recordContext.creativeInfo.creationId), new Pair<String, String>("shoot_way", recordContext.baseMobParams.shootWay));
        if (recordContext.creativeInfo.isFromDraft) {
            hashMap.put("draft_id", recordContext.creativeInfo.creationId);
        }
        Pair<String, String>[] pairs = extraParams;
        int count = pairs.length;
        int index = 0;
        while (index < count) {
            Pair<String, String> pair = pairs[index];
            String key = pair.component1();
            String value = pair.component2();
            // A pair with a null value is skipped, which keeps any earlier value for that key. A
            // non-null value overwrites, even for a base key, so passing (enter_from, x) replaces
            // video_shoot_page.
            if (value != null) {
                hashMap.put(key, value);
            }
            ++index;
        }
        return hashMap;
    }
}
