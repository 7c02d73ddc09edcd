/*
 * A track holds its clips, shared filter entries, type, index and volume; updateDuration
 * recomputes the time span, and copy deep-copies the clips.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Track {

    public final List<MediaClip> clips = new ArrayList<>();
    public long duration;
    public final List<EffectParamCache> filters = new CopyOnWriteArrayList<>();
    public int trackIndex;
    public int trackType;
    public float volume;

    /** Recompute {@link #duration} as the min-start to max-end span across clips. */
    public final void updateDuration() {
        // Start begins at 0, so only clips starting at or before 0 move it: clips at 100-500 and
        // 600-900 give a duration of 900, and no clips give 0.
        long start = 0;
        long end = 0;
        for (MediaClip c : clips) {
            if (c.startTime <= start) start = c.startTime;
            if (c.endTime > end) end = c.endTime;
        }
        duration = end - start;
    }

    public Track() {
        trackIndex = -1;
        trackType = TrackType.TETrackType_Unknown;
        volume = -1.0f;
    }

    public final Track copy() {
        Track trackCopy = new Track();
        trackCopy.trackType = trackType;
        trackCopy.trackIndex = trackIndex;
        trackCopy.duration = duration;
        trackCopy.volume = volume;
        // Filter entries are shared with the original; each clip goes through MediaClip.copy.
        trackCopy.filters.addAll(filters);
        for (MediaClip mediaClip : clips) {
            trackCopy.clips.add(mediaClip.copy());
        }
        return trackCopy;
    }
}
