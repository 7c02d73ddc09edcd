/*
 * Reads an AudioRecord's capture timestamp as a pair of frame position and nanoTime. startPosition
 * is reset to 0 by AudioRecorder whenever recording starts.
 */
package app.feed;

import android.media.AudioRecord;
import android.media.AudioTimestamp;
import android.util.Pair;

import com.ss.android.vesdklite.log.LELogcat;

public final class AudioTimestampStrategy {
    public long startPosition;

    public static Pair<Long, Long>
    getTimestamp(AudioRecord targetRecord) {
        // Status starts as an error, so a throwing call falls through to the failure log and null.
        // Timebase 0 asks for the monotonic clock.
        int status = -2;
        AudioTimestamp timestamp =
                new AudioTimestamp();
        try {
            status = targetRecord.getTimestamp(
                    timestamp, 0);
        } catch (Exception e) { }
        if (status == 0) {
            LELogcat.Log(1, "LEAudioRecordTimestampStrategy",
                    "getSysTimestamp:" + timestamp.nanoTime + ", pos: " + timestamp.framePosition
                            + ", sys: " + System.nanoTime() + ", diff: "
                            + (System.nanoTime() - timestamp.nanoTime));
            return new Pair(
                    timestamp.framePosition,
                    timestamp.nanoTime);
        }
        LELogcat.Log(2, "LEAudioRecordTimestampStrategy",
                "getSysTimestamp failed with status: "
                        + status);
        return null;
    }
}
