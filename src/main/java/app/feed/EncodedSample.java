package app.feed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * One encoded sample read from a media track: its data, its buffer info, its presentation time
 * as read (microseconds, relative to the last seek) and its time on the output timeline (pts).
 */
public class EncodedSample {
    public ByteBuffer buffer;
    public MediaCodec.BufferInfo info;
    public long presentationTime;
    public long pts;

    /** Moves the sample to that time on the output timeline, in its buffer info too. */
    public void setPts(long pts) {
        this.pts = pts;
        if (info != null) {
            info.presentationTimeUs = pts;
        }
    }
}
