/*
 * Wraps an Android MediaCodec video encoder (AVC, or HEVC when requested) that is fed by drawing
 * GL textures into the codec's input surface and drained by polling for encoded output.
 * initEncoder turns the encode setting into sizes, rates, GOP interval and profile, then calls
 * configureCodec and startEncoder in that order, since the EGL window surface can only wrap an
 * input surface that configure created. Each encodeVideoFromTexture call may rebuild or retune the
 * codec, queues the frame timestamp, renders the texture and swaps it to the codec. getCodecData
 * pops those queued timestamps one per encoded frame to build pts/dts, and release tears
 * everything down and returns the reserved codec budget.
 */
package app.feed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import com.ss.android.vesdklite.editor.encode.param.VEEncodeSetting;
import com.ss.android.vesdklite.editor.encode.video.VEVideoEncoder;
import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VESize;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

public class HardwareVideoEncoder
        extends VEVideoEncoder {
    /**
     * Lower and upper bounds that initEncoder clamps the requested frame rate into.
     */
    public int minFrameRate;
    public int maxFrameRate;
    /**
     * Pixels-per-second ceiling used by configureCodec to cap the frame rate; -1 or any
     * non-positive value disables the cap.
     */
    public long pixelRateLimit;
    public Queue<Long> ptsQueue;
    public MediaCodec codec;
    public MediaFormat codecFormat;
    public int srcWidth;
    public int srcHeight;
    /**
     * Encoded size: the source size rounded up to a multiple of alignment when surface input is
     * used.
     */
    public int dstWidth;
    public int dstHeight;
    public int frameRate;
    public int colorFormat;
    public int bitRate;
    /**
     * Requested bitrate kept apart from bitRate, because configureCodec may overwrite bitRate with
     * a scaled value derived from this one.
     */
    public int baseBitRate;
    public float iFrameInterval;
    public int profile;
    public boolean useHevc;
    /**
     * Set only by initEncoder; until then encodeVideoFromTexture refuses frames with -1.
     */
    public boolean ready;
    public boolean needsReconfigure;
    // Bit 0x1: bitrate changed, bit 0x2: frame rate changed.
    public int pendingChanges;
    /**
     * Nanosecond time of the last codec start; -1 means not started, and encodeVideoFromTexture
     * fills it in lazily.
     */
    public long startNanos;
    public EglSurface windowSurface;
    public GLBaseRender frameRenderer;
    public int alignment;
    public Surface inputSurface;

    /**
     * Index of the output buffer currently held by getCodecData, or a negative dequeue status.
     */
    public int bufferIndex;
    /**
     * Latched once end of input has been signalled, so it is sent only once and getCodecData
     * switches to a blocking drain.
     */
    public boolean eosSignaled;
    /**
     * Codec-specific configuration bytes, filled from a format change or from a config-flagged
     * output buffer.
     */
    public byte[] extraData;
    public boolean useSurfaceInput;
    public String mimeType;

    /**
     * Multiplier applied together with the setting's bitrate ratio when a profile is chosen in
     * configureCodec.
     */
    public double bitRateScale;

    public HardwareVideoEncoder(EglCore core, TextureManager textureManager) {
        super(core, textureManager);
        this.minFrameRate = 7;
        this.maxFrameRate = 2000;
        this.pixelRateLimit = -1L;

        this.ptsQueue = new LinkedList();

        this.codec = null;
        this.codecFormat = null;
        this.srcWidth = 0;
        this.srcHeight = 0;
        this.dstWidth = 0;
        this.dstHeight = 0;
        this.frameRate = 0;
        this.colorFormat = 0;
        this.bitRate = 0;
        this.baseBitRate = 0;
        this.iFrameInterval = 0.0F;
        this.profile = 0;
        this.bitRateScale = 0.75D;

        this.useSurfaceInput = true;

        this.mimeType = "video/avc";
        this.useHevc = false;
        this.ready = false;
        this.needsReconfigure = false;
        this.pendingChanges = 0;

        this.startNanos = -1L;

        this.alignment = 16;

        this.inputSurface = null;

        this.bufferIndex = -1;
        this.eosSignaled = false;
        this.extraData = null;
    }

    /**
     * Builds a fresh codec from the current fields; it first frees any previous surface and codec
     * so it also serves as the restart path. Returns 0 on success, -1 if creation fails, -2 when
     * the software OMX.google encoder was picked while the FFmpeg path is enabled, and -4 if
     * configure or surface creation throws.
     */
    private int configureCodec() {
        if (this.inputSurface != null) {
            this.inputSurface.release();
            this.inputSurface = null;
        }
        if (this.codec != null) {
            this.codec.release();
            this.codec = null;
        }
        try {
            this.codec = MediaCodec.createEncoderByType(this.mimeType);
        } catch (Exception e) {
            LELogcat.Log(4, "VEHWEncoder", "createEncoderByType " + e.getMessage());
            return -1;
        }
        MediaCodecInfo mediaCodecInfo = this.codec.getCodecInfo();

        String[] supportTypes = mediaCodecInfo.getSupportedTypes();
        LELogcat.Log(2, "VEHWEncoder", "configEncode supports " + Arrays.toString(supportTypes));

        // These capabilities are only logged; the profile search below uses the capabilities for
        // mimeType instead.
        MediaCodecInfo.CodecCapabilities caps = mediaCodecInfo.getCapabilitiesForType(supportTypes[0]);
        LELogcat.Log(2, "VEHWEncoder", "configEncode  caps " + Arrays.toString(caps.colorFormats));

        if ((EngineConfig.isFfmpegEnabled()) && (mediaCodecInfo.getName().startsWith("OMX.google."))) {
            LELogcat.Log(4, "VEHWEncoder", "mediaCodecInfo Name() startsWith OMX.google.");
            return -2;
        }
        supportTypes = mediaCodecInfo.getSupportedTypes();
        LELogcat.Log(1, "VEHWEncoder", "CodecNames:");
        for (String ssType : supportTypes) {
            LELogcat.Log(1, "VEHWEncoder", "Codec: " + ssType);
        }
        this.codecFormat = MediaFormat.createVideoFormat(this.mimeType, this.dstWidth, this.dstHeight);

        this.codecFormat.setInteger("color-format", this.colorFormat);

        this.codecFormat.setInteger("bitrate", this.bitRate);

        // The frame rate sent to the codec may be lowered here while this.frameRate keeps the
        // requested value. Example: 1280x720 is 921,600 pixels, so a limit of 27,648,000 gives 30
        // fps and a requested 60 is sent as 30.
        int fps = this.frameRate;
        if (this.pixelRateLimit > 0L) {
            long fpsLimit = this.pixelRateLimit / (this.dstWidth * this.dstHeight);
            if (fps > fpsLimit) {
                fps = (int) fpsLimit;
            }
        }
        this.codecFormat.setInteger("frame-rate", fps);
        // From API 25 the key-frame interval is sent as a float, so fractional seconds survive;
        // older levels get the truncated int, e.g. 1.5 becomes 1.
        if (Build.VERSION.SDK_INT >= 25) {
            this.codecFormat.setFloat("i-frame-interval", this.iFrameInterval);
        } else {
            this.codecFormat.setInteger("i-frame-interval", (int) this.iFrameInterval);
        }
        MediaCodecInfo.CodecCapabilities type_Cap = mediaCodecInfo.getCapabilitiesForType(this.mimeType);

        MediaCodecInfo.CodecProfileLevel bestProfile = null;
        if (Build.VERSION.SDK_INT >= 24) {
            // Operating rate and bitrate mode are set only for buffer input; the surface path
            // keeps the codec defaults.
            if (!this.useSurfaceInput) {
                this.codecFormat.setInteger("operating-rate", 240);

                this.codecFormat.setInteger("bitrate-mode", 1);
            }
            // Picks a profile/level pair: an exact match with this.profile wins immediately;
            // otherwise, for AVC only, the entry with the highest profile value seen so far is
            // kept. For HEVC without an exact match nothing is chosen and no profile, level or
            // bitrate override is set. Below API 24 this search is skipped entirely.
            for (MediaCodecInfo.CodecProfileLevel lvl : type_Cap.profileLevels) {
                if (lvl.profile == this.profile) {
                    bestProfile = lvl;
                    break;
                }
                if (((bestProfile == null) || (bestProfile.profile < lvl.profile)) && (!this.useHevc)) {
                    bestProfile = lvl;
                }
            }
        }
        if (bestProfile != null) {
            LELogcat.Log(2, "VEHWEncoder", "Set Profile: " + bestProfile.profile + ", Level = " + bestProfile.level);
            this.codecFormat.setInteger("profile", bestProfile.profile);
            this.codecFormat.setInteger("level", bestProfile.level);
            // Example: baseBitRate 4,000,000 with a ratio of 1.0 and the 0.75 scale yields
            // 3,000,000 bits per second.
            double bitRateRatio = this.mEncodeSetting.mBitRateRatio.value;

            bitRateRatio *= this.bitRateScale;
            if (this.useHevc) {
                this.bitRate = ((int) (this.baseBitRate * bitRateRatio));
            } else {
                // For AVC the scaled bitrate is applied only when the chosen profile is Main (2)
                // or High (8); any other profile keeps the bitRate already set.
                int i = bestProfile.profile;
                switch (i) {
                    case 2:
                        LELogcat.Log(1, "VEHWEncoder", "Set Main Profile");
                        this.bitRate = ((int) (this.baseBitRate * bitRateRatio));
                        break;
                    case 8:
                        LELogcat.Log(1, "VEHWEncoder", "Set High Profile");
                        this.bitRate = ((int) (this.baseBitRate * bitRateRatio));
                        break;
                }
            }
            LELogcat.Log(2, "VEHWEncoder", "encoder set bitrate: " + this.bitRate);

            this.codecFormat.setInteger("bitrate", this.bitRate);
        }
        LELogcat.Log(1, "VEHWEncoder", String.format("aurora_res:[%d]x[%d] frameRate:[%d] frameInternal:[%f] bitRate:[%d] colorFormat:[%d] profile:[%d]", new Object[]{
                Integer.valueOf(this.dstWidth), Integer.valueOf(this.dstHeight),
                Integer.valueOf(this.frameRate), Float.valueOf(this.iFrameInterval),
                Integer.valueOf(this.bitRate), Integer.valueOf(this.colorFormat), Integer.valueOf(this.profile)}));

        LELogcat.Log(2, "VEHWEncoder", "configEncode m_mediaCodec name: " + this.codec.getName() + ", m_codecFormat = " + this.codecFormat);
        try {
            // Flag 1 configures the codec as an encoder; the input surface must be requested after
            // configure and before start, which is why it is created here rather than in
            // startEncoder.
            this.codec.configure(this.codecFormat, null, null, 1);
            if (this.useSurfaceInput) {
                LELogcat.Log(4, "VEHWEncoder", "m_mediaCodec.createInputSurface()");
                this.inputSurface = this.codec.createInputSurface();
            }
        } catch (Exception e) {
            LELogcat.Log(4, "VEHWEncoder", "configure " + e.getMessage());
            return -4;
        }
        return 0;
    }

    /**
     * Frees resources in dependency order (renderer, codec input surface, EGL surface, then stop
     * and release of the codec) and returns the budget reserved in initEncoder, keyed by this
     * object's hash code and the same width*height*fps product. Any exception is printed and
     * swallowed, so callers cannot tell whether teardown completed.
     */
    private void releaseEncoder() {
        try {
            if (this.frameRenderer != null) {
                this.frameRenderer.release();
                this.frameRenderer = null;
            }
            if (this.inputSurface != null) {
                this.inputSurface.release();
                this.inputSurface = null;
            }
            if (this.windowSurface != null) {
                this.windowSurface.release();
                this.windowSurface = null;
            }
            if (this.codec != null) {
                this.codec.stop();
                this.codec.release();
                this.codec = null;
                LELogcat.Log(2, "VEHWEncoder", "release video encoder's mediacodec");
            }
            CodecBlockBudget.release(this.dstWidth * this.dstHeight * this.mEncodeSetting.mFps, hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the EGL target that frames are drawn into, starts the codec and records the start
     * time. With an input surface the EGL surface wraps it so swaps reach the encoder; without one
     * a pbuffer is used. Returns -108 if the surface cannot be built, -1 if there is no
     * initialized shared EGL context or start throws, else 0.
     */
    private int startEncoder() {
        LELogcat.Log(2, "VEHWEncoder", "startEncoder...");
        try {
            if (this.useSurfaceInput)

                if ((this.mEglCore != null) && (this.mEglCore.isInitialized())) {
                    try {
                        if (this.inputSurface != null) {
                            this.windowSurface = new WindowSurface(this.mEglCore, this.inputSurface);
                        } else {
                            this.windowSurface = new PbufferSurface(this.mEglCore);
                        }
                    } catch (Exception e) {
                        LELogcat.Log(4, "VEHWEncoder", "create encode WindowSurface Exception: " + e);
                        int err = -108;
                        LELogcat.Log(4, "VEHWEncoder", "Failed to initGL ret: " + err);
                        return err;
                    }
                } else {
                    LELogcat.Log(4, "VEHWEncoder", "can't get shared context for gl");
                    int err = -1;
                    LELogcat.Log(4, "VEHWEncoder", "Failed to initGL ret: " + err);
                    return err;
                }
            this.codec.start();
            this.startNanos = System.nanoTime();
            // Clearing the flag here means a successful start satisfies the reconfigure request
            // raised in initEncoder.
            this.needsReconfigure = false;
        } catch (Exception e) {
            LELogcat.Log(4, "VEHWEncoder", "startEncoder Exception: " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    @Override
    public final int encodeVideoFromTexture(int textureId, long timestamp, int width, int height, boolean isEndOfStream) {
        if (!this.ready) {
            return -1;
        }
        LELogcat.Log(1, "VEHWEncoder", "encodeVideoFromTexture");
        if ((this.needsReconfigure) || ((this.pendingChanges & 0x4) != 0)) {
            // A pending value of exactly 1 means only the bitrate changed, which the running codec
            // can take through setParameters without a restart; any other combination releases,
            // reconfigures and restarts the codec, returning early on failure.
            if ((this.codec != null) && (this.pendingChanges == 1)) {
                Bundle params = new Bundle();
                params.putInt("video-bitrate", this.bitRate);
                this.codec.setParameters(params);
                this.pendingChanges = 0;
            } else {
                LELogcat.Log(2, "VEHWEncoder", "restartEncoder...");

                releaseEncoder();
                int ret = configureCodec();
                if (ret >= 0) {
                    ret = startEncoder();
                }
                if (ret < 0) {
                    return ret;
                }
            }
            this.needsReconfigure = false;
        }
        if (this.startNanos == -1L) {
            this.startNanos = System.nanoTime();
        }
        // End of stream is signalled before the frame is drawn, and only on the first request, so
        // repeated end flags are harmless.
        if ((isEndOfStream) && (!this.eosSignaled)) {
            try {
                codec.signalEndOfInputStream();
                this.eosSignaled = true;
            } catch (Exception e) {
                e.printStackTrace();
                return -204;
            }
            LELogcat.Log(2, "VEHWEncoder", "signalEndOfInputStream");
        }
        // The renderer is built lazily after making the EGL surface current, because loading its
        // program needs that context. If loading fails the renderer stays null and this and later
        // calls draw nothing, but still return 0.
        if (this.frameRenderer == null) {
            this.windowSurface.makeCurrent();
            this.frameRenderer = new MvpRenderer();
            if (this.frameRenderer.loadProgram() != 0) {
                this.frameRenderer = null;
            }
        }
        // Frames with a texture id of 0 or less are skipped and queue no timestamp, keeping the
        // queue in step with frames actually sent.
        if ((this.frameRenderer != null) && (textureId > 0)) {
            // Timestamps of drawn frames are queued in submission order so getCodecData can pair
            // them one-to-one with output frames.
            this.ptsQueue.offer(Long.valueOf(timestamp));
            boolean[] flips = {false, true};

            VESize dstViewSize = new VESize(width, height);
            VESize srcViewSize = new VESize(this.srcWidth, this.srcHeight);
            this.frameRenderer.setScaleType(RenderScaleType.CENTER_INSIDE);
            this.frameRenderer.setFlip(new boolean[]{flips[0], flips[1]});
            this.frameRenderer.setOutputSize(new VESize(dstViewSize.width, dstViewSize.height));
            this.frameRenderer.setInputSize(srcViewSize);
            this.frameRenderer.getTextureIndex(textureId);
            // The timestamp is multiplied by 1000 before reaching the surface, e.g. 33,333 becomes
            // 33,333,000; getCodecData later compares output microsecond times with the raw values
            // queued above.
            this.windowSurface.setPresentationTime(timestamp * 1000L);
            // Waiting for GL to finish before the swap ensures the frame is fully rendered when it
            // is handed to the encoder.
            GLES20.glFinish();
            this.windowSurface.swapBuffers();
        }
        return 0;
    }

    @Override
    public final VEEncodeData getCodecData() {
        LELogcat.Log(1, "VEHWEncoder", "getCodecData");
        int timeoutUs = 0;
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // Before end of stream the poll does not wait at all; afterwards it blocks up to 20 ms per
        // call so the remaining output can be drained.
        if (this.eosSignaled) {
            timeoutUs = 20000;
        }
        this.bufferIndex = -1;
        VEEncodeData data = null;
        try {
            this.bufferIndex = this.codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
        } catch (Exception e) {
            LELogcat.Log(3, "VEHWEncoder", "dequeueOutputBuffer failed");
            return null;
        }
        // -2 means the output format changed; the new format is kept for getMediaFormat and
        // codec-specific data is parsed from it.
        if (this.bufferIndex == -2) {
            this.mMediaFomat = this.codec.getOutputFormat();
            LELogcat.Log(3, "VEHWEncoder", "video encoder format changed! format:" + this.mMediaFomat);
            this.extraData = CodecSpecificData.parse(this.mMediaFomat);
            return null;
        }
        LELogcat.Log(1, "VEHWEncoder", "getCodecData_data mBufferIndex:" + this.bufferIndex);
        if (this.bufferIndex < 0) {
            return null;
        }
        // Copies the valid region into a new array, so the codec buffer can be returned at the end
        // of this method while the caller keeps the bytes.
        ByteBuffer encodedData = this.codec.getOutputBuffer(this.bufferIndex);

        byte[] encodedData_bytes = new byte[bufferInfo.size];

        encodedData.position(bufferInfo.offset);
        encodedData.limit(bufferInfo.offset + bufferInfo.size);

        encodedData.get(encodedData_bytes);
        // Flag 0x2 marks codec configuration data: a non-empty one replaces extraData and no frame
        // is returned.
        if ((bufferInfo.flags & 0x2) != 0) {
            if (bufferInfo.size > 0) {
                this.extraData = encodedData_bytes;
            }
            LELogcat.Log(3, "VEHWEncoder", "encoder get config data");
        } else {
            // The equality test matches only a buffer whose sole flag is end of stream; it is
            // released here since the shared release below is skipped by the early return.
            if (bufferInfo.flags == 4) {
                LELogcat.Log(3, "VEHWEncoder", "touch end of video stream");
                this.codec.releaseOutputBuffer(this.bufferIndex, false);
                return null;
            }
            MediaCodec.BufferInfo bufferInfo1 = new MediaCodec.BufferInfo();
            bufferInfo1.set(bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
            LELogcat.Log(1, "VEHWEncoder", "encode: pts queue size = " + this.ptsQueue.size());
            // Both empty-queue branches only log, so the encoded bytes are dropped with data left
            // null, though the buffer is still released.
            if ((this.ptsQueue.size() <= 0) && (this.profile >= 8)) {
                LELogcat.Log(3, "VEHWEncoder", "encode: no available pts!!! profile " + this.profile);
            } else if (this.ptsQueue.size() <= 0) {
                LELogcat.Log(3, "VEHWEncoder", "encode: no available pts!!!");
            } else {
                long queuedPts = ((Long) this.ptsQueue.poll()).longValue();
                long pts = 0L;
                // A zero or negative codec time is reported as pts 0.
                if (bufferInfo1.presentationTimeUs > 0L) {
                    pts = bufferInfo1.presentationTimeUs;
                }
                long dts;
                // For profile values of 8 or more, dts is the queued input time minus 200,000
                // microseconds, e.g. 1,000,000 gives 800,000, leaving room for reordered frames;
                // lower profiles use dts equal to pts.
                if (this.profile >= 8) {
                    dts = queuedPts - 200000L;
                } else {
                    dts = pts;
                }
                LELogcat.Log(1, "VEHWEncoder", "dts = " + dts + ", pts = " + pts);
                data = new VEEncodeData();
                data.data = encodedData_bytes;
                data.pts = pts;
                data.dts = dts;
                data.flag = bufferInfo1.flags;
                data.info = bufferInfo1;
            }
        }
        // Every dequeued buffer reaching this point is returned to the codec so it can keep
        // producing output.
        this.codec.releaseOutputBuffer(this.bufferIndex, false);
        return data;
    }

    @Override
    public final byte[] getExtraData() {
        return this.extraData;
    }

    @Override
    public final MediaFormat getMediaFormat() {
        return this.mMediaFomat;
    }

    @Override
    public final int initEncoder(VEEncodeSetting encodeSetting) {
        super.initEncoder(encodeSetting);
        this.useSurfaceInput = true;
        this.colorFormat = 2130708361;
        if ((encodeSetting.mGop > 0) && (encodeSetting.mFps > 0)) {
            // The key-frame interval in seconds is (gop + 1) / fps, floored at 1: gop 59 at 30 fps
            // gives 2.0, while gop 9 at 30 fps gives 0.33 and is raised to 1.0.
            encodeSetting.mIFrameInterval = ((float) (encodeSetting.mGop + 1)) / encodeSetting.mFps;
            if (encodeSetting.mIFrameInterval < 1.0F) {
                encodeSetting.mIFrameInterval = 1.0F;
            }
        }
        int codecFlags = encodeSetting.mCodecType;
        int width = encodeSetting.mWidth;
        int height = encodeSetting.mHeight;
        int frameRate = encodeSetting.mFps;
        int bitRate = (int) encodeSetting.mBitrate;
        float iFrameInterval = encodeSetting.mIFrameInterval;
        int colorFormat = this.colorFormat;
        int profile = encodeSetting.mProfile;

        this.pendingChanges = 0;
        // Bit 0x4 of the codec type selects HEVC; any other value selects AVC.
        if ((codecFlags & 0x4) > 0) {
            this.mimeType = "video/hevc";
            this.useHevc = true;
        } else {
            this.mimeType = "video/avc";
            this.useHevc = false;
        }
        if (width > 0) {
            this.srcWidth = width;
            this.dstWidth = width;
        }
        if (height > 0) {
            this.srcHeight = height;
            this.dstHeight = height;
        }
        // Surface input rounds each dimension up to the next multiple of alignment: a width of
        // 1080 becomes (67 + 1) * 16 = 1088, while 1920 is already aligned and stays. The renderer
        // later fits the source size into this padded size.
        if ((this.useSurfaceInput) &&
                (this.dstWidth % this.alignment != 0)) {
            this.dstWidth = ((this.dstWidth / this.alignment + 1) * this.alignment);
        }
        if ((this.useSurfaceInput) &&
                (this.dstHeight % this.alignment != 0)) {
            this.dstHeight = ((this.dstHeight / this.alignment + 1) * this.alignment);
        }
        LELogcat.Log(3, "VEHWEncoder", "Encoder set OutResolution align: " + this.alignment + ", dstResolution: " + this.dstWidth + "*" + this.dstHeight + ", srcResolution: " + this.srcWidth + "*" + this.srcHeight);

        // Example: a requested 5 fps is raised to 7. Only a rate that actually differs from the
        // current one marks a reconfigure and sets bit 0x2.
        if (frameRate > 0) {
            if (frameRate < this.minFrameRate) {
                LELogcat.Log(3, "VEHWEncoder", String.format(Locale.getDefault(), "_frameRate:[%d] is too small, change to %d", new Object[]{Integer.valueOf(frameRate), Integer.valueOf(this.minFrameRate)}));

                frameRate = this.minFrameRate;
            } else if (frameRate > this.maxFrameRate) {
                LELogcat.Log(3, "VEHWEncoder", String.format(Locale.getDefault(), "_frameRate:[%d] is too large, change to %d", new Object[]{Integer.valueOf(frameRate), Integer.valueOf(this.maxFrameRate)}));

                frameRate = this.maxFrameRate;
            }
            if (this.frameRate != frameRate) {
                this.frameRate = frameRate;
                this.needsReconfigure = true;
                this.pendingChanges |= 0x2;
            }
        }
        // baseBitRate is refreshed on every positive request, but the reconfigure mark and bit 0x1
        // are set only when the value differs.
        if (bitRate > 0) {
            this.baseBitRate = bitRate;
            if (this.bitRate != bitRate) {
                this.bitRate = bitRate;
                this.needsReconfigure = true;
                this.pendingChanges |= 0x1;
            }
        }
        // A negative interval keeps the old one unless the frame rate is smaller, in which case
        // the frame rate is used as the interval.
        if (iFrameInterval >= 0.0F) {
            this.iFrameInterval = iFrameInterval;
        } else if (frameRate < this.iFrameInterval) {
            this.iFrameInterval = frameRate;
        }
        if (colorFormat > 0) {
            this.colorFormat = colorFormat;
        }
        // HEVC always uses profile 1; AVC profiles are clamped into 1..64, e.g. 0 becomes 1 and
        // 100 becomes 64.
        if (this.useHevc) {
            this.profile = 1;
        } else {
            if (profile < 1) {
                profile = 1;
            } else if (profile > 64) {
                profile = 64;
            }
            this.profile = profile;
        }
        this.needsReconfigure = true;
        this.ready = true;
        // A failed budget reservation is only logged; configuration and start still go ahead.
        if (!CodecBlockBudget.reserve(this.dstWidth * this.dstHeight * encodeSetting.mFps, hashCode())) {
            LELogcat.Log(3, "VEHWEncoder", "ENCODE_ERROR_HW_OVERLOAD, MaxCodecBlocksSize is: " + CodecBlockBudget.getMaxSize() + ", UsedCodecBlocksSize is: " + CodecBlockBudget.getUsedSize());
        }
        int ret = configureCodec();
        if (ret < 0) {
            return ret;
        }
        return startEncoder();
    }

    @Override
    public final void release() {
        // Delegates to the shared teardown; ready is left as is, so a later frame could reach the
        // restart path if a reconfigure is pending.
        releaseEncoder();
    }
}
