/*
 * Wraps an Android MediaExtractor to find a track by MIME prefix, seek, and read one encoded
 * sample at a time as an EncodedSample with a filled MediaCodec.BufferInfo. seekTo records the
 * sample time it lands on. readSample reports each sample's time relative to that point, so
 * callers get offsets from the last seek.
 */
package app.feed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class MediaTrackReader {
    public MediaExtractor extractor;
    public int            trackIndex;
    public int            selectedTrack;
    public long           lastSampleTime;

    public static int findTrackByMime(MediaTrackReader extractor, String mime) {
        int trackCount = extractor.extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.extractor.getTrackFormat(i);
            String trackMime = format.getString(MediaFormat.KEY_MIME);
            // This is a prefix match, so "audio/" matches any audio track. The first match wins,
            // and -1 means none matched.
            if (trackMime != null && trackMime.startsWith(mime)) {
                return i;
            }
        }
        return -1;
    }

    public MediaTrackReader(FileDescriptor fd) {
        this.selectedTrack = -1;
        this.trackIndex    = -1;
        this.extractor     = new MediaExtractor();
        // A null descriptor, or an IOException from setDataSource, leaves the extractor with no
        // data source.
        if (fd == null) return;
        try {
            this.extractor.setDataSource(fd);
        } catch (IOException ignored) {
        }
    }

    public final void seekTo(long time) {
        this.extractor.seekTo(time, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // Records where the seek actually landed, which can be earlier than time because it snaps
        // back to the previous sync sample.
        lastSampleTime = this.extractor.getSampleTime();
    }

    public final EncodedSample readSample(int track) {
        if (extractor == null) return null;
        if (track < 0) return null;

        MediaFormat format = extractor.getTrackFormat(track);
        // Allocates a new buffer on each call, sized by KEY_MAX_INPUT_SIZE when present, else 4096
        // bytes. The track argument is used only for this format lookup; the read below takes
        // whatever sample the extractor is positioned at.
        ByteBuffer buffer =
                ByteBuffer.allocate(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                        ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                        : 4096);

        int sampleSize;
        try {
            sampleSize = this.extractor.readSampleData(buffer, 0);
            // -1 means there are no more samples. A read that throws, such as one into a buffer
            // that is too small, also gives null.
            if (sampleSize == -1) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        long presentationTime = this.extractor.getSampleTime();
        int flags = this.extractor.getSampleFlags();

        EncodedSample sample = new EncodedSample();
        sample.buffer           = buffer;
        // Example: if seekTo lands at 2,000,000 us, a sample at 2,040,000 us gets 40,000. Before
        // any seek lastSampleTime is 0, so times are absolute.
        sample.presentationTime = presentationTime - lastSampleTime;

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.offset             = 0;
        info.size               = sampleSize;
        info.flags              = flags;
        info.presentationTimeUs = sample.presentationTime;
        sample.info             = info;
        // Advancing after the read makes the next call return the following sample.
        this.extractor.advance();

        return sample;
    }
}
