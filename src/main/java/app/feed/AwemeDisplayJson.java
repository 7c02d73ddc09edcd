/*
 * Converts AwemeDisplayData lists into an org.json array. Each entry has the shape {"awemeId",
 * "cover": {"url"}, "statistics": {"playCount"}}.
 */
package app.feed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AwemeDisplayJson {

    /**
     * A null list throws NullPointerException when iterated, and the catch below rethrows it
     * unchanged. Entries come out in list order, and an empty list gives an empty array.
     */
    public static final JSONArray toJsonArray(List<AwemeDisplayData> items) {
        try {
            JSONArray awemeStats = new JSONArray();
            for (AwemeDisplayData item : items) {
                JSONObject awemeItem = new JSONObject();
                awemeItem.put("awemeId", item.awemeId);
                JSONObject cover = new JSONObject();
                // org.json drops a key whose value is null, so a null coverUrl yields an empty
                // cover object rather than a null url.
                cover.put("url", item.coverUrl);
                awemeItem.put("cover", cover);
                JSONObject stat = new JSONObject();
                stat.put("playCount", item.playCount);
                awemeItem.put("statistics", stat);
                awemeStats.put(awemeItem);
            }
            return awemeStats;
        } catch (Throwable throwable) {
            // Rethrows the original throwable, checked or not, so this method needs no throws
            // clause; the return type only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
