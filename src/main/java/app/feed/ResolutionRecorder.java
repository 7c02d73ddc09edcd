/*
 * Collects video size samples as JSON strings in records. The other int fields are plain counters
 * and sizes that callers set.
 */
package app.feed;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class ResolutionRecorder {

    public int height;

    public int sampleCount;

    public final ArrayList<String> records = new ArrayList<>();

    public int frameCount;

    public int width;

    public final void recordSize(int w, int h) {
        // Non-positive sizes are dropped without a record. recordSize(1280, 720) adds
        // {"w":1280,"h":720,"t":now} and then resets width and height to 0, even if the add threw.
        if (w > 0 && h > 0) {
            HashMap hashMap = new HashMap();
            hashMap.put("w", Integer.valueOf(w));
            hashMap.put("h", Integer.valueOf(h));
            hashMap.put("t", Long.valueOf(System.currentTimeMillis()));
            try {
                FlagUtils.add(this.records, new JSONObject(hashMap).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.height = 0;
            this.width = 0;
        }
    }
}
