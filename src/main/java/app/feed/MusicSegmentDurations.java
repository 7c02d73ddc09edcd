package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

/** Helpers for extracting music segment durations in milliseconds. */
public final class MusicSegmentDurations {
    /**
     * Returns the segment's duration in milliseconds, capped at the given value.
     */
    public static final long clampDurationMs(MusicSegmentInfo info, long musicDuration) {
        // With no segment, the full music duration is returned unchanged.
        if (info == null) {
            return musicDuration;
        }
        if (info.music.shootDuration > 0) {
            // A positive shootDuration wins. For example, 15 with a 60000 cap gives 15000.
            return Math.min(info.music.shootDuration * 1000L, musicDuration);
        }
        Long realMs = info.realDuration;
        // realDuration, when present, is preferred over duration times 1000.
        long actualMs = realMs != null ? realMs.longValue() : info.music.duration * 1000L;
        return Math.min(actualMs, musicDuration);
    }
}
