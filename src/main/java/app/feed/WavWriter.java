/*
 * Writes raw audio packets into a WAV muxer and turns millisecond positions into byte offsets in
 * the file. getProgress creates and initializes the WavMuxer. writeVideoDataWithFormat creates its
 * audio stream from the first format and records channel count, sample rate and bytes per sample.
 * onStart and onSize use those values to seek, closeOutput flushes once, and release frees the
 * muxer.
 */
package app.feed;

import android.media.MediaFormat;

import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.log.LELogcat;

public final class WavWriter extends EncoderBase {
    public MediaFormat format;
    /**
     * These defaults of 2 channels, 44100 Hz and 2 bytes per sample apply until
     * writeVideoDataWithFormat reads a format.
     */
    public int channelCount = 2;
    public int sampleRate = 44100;
    public int bytesPerSample = 2;

    public WavWriter(String str) {
        super(str);
    }

    /**
     * Format values are read only while the audio stream is not ready, and packets are dropped
     * with 0 until the muxer reports the stream ready.
     */
    @Override
    public final int writeVideoDataWithFormat(VEEncodeData vEEncodeData, MediaFormat mediaFormat) {
        if (!(mediaFormat == null || this.mediaInfo == null || this.mediaInfo.mIsAudioStreamReady)) {
            this.mediaInfo.createAudioStream(mediaFormat, null);
            this.format = mediaFormat;
            this.channelCount = mediaFormat.getInteger("channel-count");
            this.sampleRate = this.format.getInteger("sample-rate");
            this.bytesPerSample = this.format.getInteger("mime") != 2 ? 1 : 2;
        }
        if (vEEncodeData == null || this.mediaInfo == null || !this.mediaInfo.mIsAudioStreamReady) {
            return 0;
        }
        int writeAudioPacket = this.mediaInfo.writeAudioPacket(vEEncodeData);
        if (writeAudioPacket < 0) {
            return writeAudioPacket;
        }
        return writeAudioPacket;
    }

    /**
     * Creates and initializes the WavMuxer once with -1 as the flags, then marks the writer
     * running. Always returns 0; the init result is not checked.
     */
    @Override
    public final int getProgress() {
        LELogcat.Log(4, "VEWavWriter", "init wav writer...");
        if (this.mediaInfo == null) {
            this.mediaInfo = new WavMuxer(this.params);
            this.mediaInfo.initMuxer(-1);
        }
        this.running = true;
        return 0;
    }

    @Override
    public final void release() {
        this.running = false;
        if (this.mediaInfo != null) {
            this.mediaInfo.release();
            this.mediaInfo = null;
        }
    }

    /**
     * Returns the muxer's current time divided by 1000, or -105 when there is no muxer.
     */
    @Override
    public final int getErrorCode() {
        if (this.mediaInfo != null) {
            return (int) (this.mediaInfo.getCurrentTime() / 1000L);
        }
        return -105;
    }

    /**
     * Treats newSize as milliseconds: bytes per second times newSize / 1000, plus 44, rounded up
     * to a whole frame, then seeks there. At 22050 Hz stereo 16-bit, 5 ms gives 441 + 44 = 485,
     * rounded up to 488. Returns -1 without a muxer.
     */
    @Override
    public final int onStart(int newSize) {
        int headerSize = (int) (newSize * 1.0f / 1000.0f * (this.channelCount * this.bytesPerSample * this.sampleRate)) + 44; // 总大小
        int perFrameSize = this.bytesPerSample * this.channelCount; // 单帧大小
        int offset = headerSize % perFrameSize;
        if (offset != 0) {
            headerSize += perFrameSize - offset;
        }
        if (this.mediaInfo != null) {
            return this.mediaInfo.seekMuxer(headerSize);
        }
        return -1;
    }

    /**
     * Flushes the muxer only on the first call; audioEos is set even when there is no muxer.
     */
    @Override
    public final int closeOutput() {
        LELogcat.Log(3, "VEWavWriter", "stopWriteAudio...");
        int ret = 0;
        if (!(this.mediaInfo == null || this.audioEos)) {
            ret = this.mediaInfo.doFlush();
            LELogcat.Log(3, "VEWavWriter", "stopInternal...");
        }
        this.audioEos = true;
        return ret;
    }

    /**
     * Computes both offsets the same way as onStart, seeks to the newSize one, writes zeros up to
     * the oldSize one, then flushes. At 22050 Hz stereo 16-bit, newSize 5 and oldSize 10 give 488
     * and 928, so 440 zero bytes are written. oldSize must not be below newSize, or the array
     * length turns negative and allocation throws.
     */
    @Override
    public final int onSize(int newSize, int oldSize) {
        float bytesPerSecond = this.channelCount * this.bytesPerSample * this.sampleRate;
        int headerSize = (int) (newSize * 1.0f / 1000.0f * bytesPerSecond) + 44; // 开始的位置
        int perFrameSize = this.bytesPerSample * this.channelCount; // 单帧大小
        int offset = headerSize % perFrameSize;
        if (offset != 0) {
            headerSize += perFrameSize - offset; // 完整帧
        }
        int headerSize2 = (int) (oldSize * 1.0f / 1000.0f * bytesPerSecond) + 44;
        int perFrameSize2 = this.bytesPerSample * this.channelCount;
        int offset2 = headerSize2 % perFrameSize2;
        if (offset2 != 0) {
            headerSize2 += perFrameSize2 - offset2;
        }
        if (this.mediaInfo != null) {
            this.mediaInfo.seekMuxer(headerSize);
            byte[] data = new byte[(headerSize2 - headerSize)];
            this.mediaInfo.writeAudioPacket(new VEEncodeData(data, -1L));
            this.mediaInfo.doFlush();
        }
        return 0;
    }
}
