package app.feed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.ss.android.vesdklite.editor.frame.VEEncodeData;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * Encodes 16-bit PCM into AAC with the platform codec, for the video writers. The writer feeds
 * PCM with encode, takes packets with getCodecData and, once the codec has told its output
 * format, creates the audio stream from mediaFormat and extraData. encode answers 0, a negative
 * error, or -204 once the codec has given out its last packet after the end of the stream.
 */
public final class AudioEncoder {
    private static final int END_OF_STREAM = -204;
    private static final long TIMEOUT_US = 10000L;

    /** The codec's output format (null until the codec reports it) and its codec-specific data. */
    public MediaFormat mediaFormat;
    public byte[] extraData;

    private MediaCodec codec;
    private int sampleRate;
    private int channelCount;
    private boolean inputEnded;
    private boolean outputEnded;
    /** Packets taken out of the codec while waiting for an input buffer, oldest first. */
    private final ArrayDeque<VEEncodeData> pending = new ArrayDeque<>();

    /** Creates, configures and starts the encoder; 0 on success, -1 when the codec refuses. */
    public int configure(String mimeType, int sampleRate, int channelCount, int bitRate) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        try {
            MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            codec = MediaCodec.createEncoderByType(mimeType);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            return 0;
        } catch (Exception e) {
            release();
            return -1;
        }
    }

    /**
     * Queues the PCM bytes (data may be null) taking pts as the time of the first sample; with
     * endOfStream the end is queued after them, once. Longer data is split over several input
     * buffers, each stamped with the time of its first sample.
     */
    public int encode(byte[] data, long pts, boolean endOfStream) {
        if (codec == null) {
            return -1;
        }
        if (outputEnded) {
            return END_OF_STREAM;
        }
        if (inputEnded) {
            return 0;
        }
        try {
            int offset = 0;
            int length = data != null ? data.length : 0;
            long time = Math.max(pts, 0L);
            do {
                int index = dequeueInput();
                if (index < 0) {
                    return -1;
                }
                ByteBuffer buffer = codec.getInputBuffer(index);
                buffer.clear();
                int size = Math.min(length - offset, buffer.remaining());
                if (size > 0) {
                    buffer.put(data, offset, size);
                }
                offset += size;
                boolean last = offset >= length;
                int flags = last && endOfStream ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
                codec.queueInputBuffer(index, 0, size, time, flags);
                time += size * 1000000L / ((long) sampleRate * channelCount * 2);
            } while (offset < length);
            inputEnded = endOfStream;
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** The next encoded packet, or null when none is ready yet. */
    public VEEncodeData getCodecData() {
        if (!pending.isEmpty()) {
            return pending.poll();
        }
        if (codec == null || outputEnded) {
            return null;
        }
        try {
            return takeOutput(inputEnded ? TIMEOUT_US : 0L);
        } catch (Exception e) {
            return null;
        }
    }

    public void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception ignored) {
            }
            codec.release();
            codec = null;
        }
        pending.clear();
    }

    /** Waits for a free input buffer, moving finished packets aside so the codec can go on. */
    private int dequeueInput() {
        for (int tries = 0; tries < 100; tries++) {
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                return index;
            }
            VEEncodeData packet = takeOutput(0L);
            if (packet != null) {
                pending.add(packet);
            }
        }
        return -1;
    }

    private VEEncodeData takeOutput(long timeoutUs) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index = codec.dequeueOutputBuffer(info, timeoutUs);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            mediaFormat = codec.getOutputFormat();
            ByteBuffer csd = mediaFormat.getByteBuffer("csd-0");
            if (csd != null) {
                extraData = new byte[csd.remaining()];
                csd.duplicate().get(extraData);
            }
            return null;
        }
        if (index < 0) {
            return null;
        }
        VEEncodeData packet = null;
        ByteBuffer output = codec.getOutputBuffer(index);
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && output != null) {
            byte[] bytes = new byte[info.size];
            output.position(info.offset);
            output.limit(info.offset + info.size);
            output.get(bytes);
            packet = new VEEncodeData(bytes, info.presentationTimeUs);
            packet.flag = info.flags;
            MediaCodec.BufferInfo copy = new MediaCodec.BufferInfo();
            copy.set(0, info.size, info.presentationTimeUs, info.flags);
            packet.info = copy;
        }
        codec.releaseOutputBuffer(index, false);
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            outputEnded = true;
        }
        return packet;
    }
}
