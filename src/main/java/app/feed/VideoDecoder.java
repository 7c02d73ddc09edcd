/*
 * Decodes one clip's video track with a hardware MediaCodec that renders into a SurfaceTexture,
 * then redraws each decoded picture into a texture at the engine's output resolution and returns
 * it as a VEFrameLite. prepareDecoder opens the extractor and, through initVideoCodec, records key
 * frame times, creates the external texture on a dedicated HandlerThread and starts the codec, so
 * it must run before frames are requested or seeks made; releaseDecoder tears all of it down.
 * getNextVideoFrame pumps one input sample and one output buffer per round until a frame near the
 * requested time is rendered, keeping a copy in prevFrame to repeat when time has not moved
 * forward. seekDecoder either lets decoding run on within the current key frame interval or
 * flushes and re-seeks, sharing previousKeyFrameTime, lastSeekTime, mCurrentFrameTime and the
 * end-of-stream flags with getNextVideoFrame. Times move between stream time and media pts through
 * the base-class calc methods.
 */
package app.feed;

import Y.ARunnableS0S0101000_1;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.ss.android.vesdklite.editor.decode.VEBaseDecoder;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.MediaSourceHolder;
import com.ss.android.vesdklite.utils.VESize;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class VideoDecoder extends VEBaseDecoder {
    private static final String TAG = "VEVideoDecoder";
    public MediaExtractor extractor;
    public MediaCodec codec;
    public MvpRenderer renderer;
    public MvpRenderer stillRenderer;
    public MediaSourceHolder dataSource;
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    /**
     * Reused for every dequeueOutputBuffer call; its presentationTimeUs and flags describe the
     * buffer dequeued last and are read right after.
     */
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Set when the codec emits its end-of-stream buffer; getNextVideoFrame then returns empty
     * frames until a flushing seek clears it.
     */
    public volatile boolean endOfStream = false;
    /**
     * Set once the extractor has no samples left and an end-of-stream input buffer is queued; no
     * further input is fed until a flushing seek clears it.
     */
    public volatile boolean inputEndOfStream = false;

    public VideoDecoder(MediaClip videoClip) {
        super(videoClip);
        mDecoderType = "video_decoder";
        mDecoderClass = "hardware_decoder";
    }
    /**
     * Holds the external texture the SurfaceTexture is attached to; 0 means none exists, so
     * initVideoCodec creates one and releaseDecoder skips deletion.
     */
    public int[] mTextureId = new int[1];

    // Time-out for MediaCodec.dequeueInputBuffer()
    public long DEQUEUE_INPUT_TIMEOUT_US = 10000;
    // Time-out for MediaCodec.dequeueOutputBuffer()
    public long DEQUEUE_OUTPUT_TIMEOUT_US = 10000;

    /**
     * Thread on which the SurfaceTexture is created; started once in prepareDecoder and quit in
     * releaseDecoder.
     */
    public HandlerThread textureThread;
    public Handler textureHandler;
    /**
     * Counts samples queued to the codec; read by the end-of-stream diagnostics in
     * getNextVideoFrame.
     */
    public int inputFrameCount = 0;
    /**
     * Placeholder with texture -1, size -1 and pts -1, returned when no picture is available, such
     * as at end of stream or when input buffers stay unavailable.
     */
    public static VEFrameLite createEmptyFrame() {
        VEFrameLite lite = new VEFrameLite(-1,-1, -1);
        lite.mPts = -1L;
        return lite;
    }

    /**
     * pts of the sync sample where the extractor landed on the latest flushing seek; seekDecoder
     * looks it up in keyFrameTimes and getPreviousIFrameStreamingTime reports it.
     */
    public long previousKeyFrameTime = 0;
    /**
     * Sync-sample times from the start position up to the clip's pts, in the order initVideoCodec
     * finds them; null when next-sync seeks are unusable, which makes every seek flush.
     */
    public List<Long> keyFrameTimes = new ArrayList<>();
    /**
     * Position of the previous seek in pts; a seek to an earlier position always flushes. -1 until
     * the first seek.
     */
    public long lastSeekTime = -1;
    /**
     * frameReady is guarded by frameLock and consumed by waitForFrame; textureReady is guarded by
     * textureLock and consumed by prepareSurfaceTexture.
     */
    public Object frameLock = new Object();
    public boolean frameReady = false;
    public Object textureLock = new Object();
    public boolean textureReady = false;
    public SurfaceTexture.OnFrameAvailableListener frameAvailableListener = new FrameAvailableListener(this);

    /**
     * Posts creation of the SurfaceTexture for textureId to textureThread and blocks the caller
     * until textureReady is set, with no overall limit: each 2 s wait that ends without the flag
     * is logged and the loop waits again, and an interrupt is printed and the wait goes on.
     */
    private void prepareSurfaceTexture(int textureId) {
        LELogcat.Log(2, TAG, "prepareSurfaceTexture...");
        // create the SurfaceTexture on the texture thread
        textureHandler.post(new ARunnableS0S0101000_1(this, textureId, 18));
        // Wait until the SurfaceTexture is created, logging every timeout.
        synchronized (textureLock) {
            while (!textureReady) {
                try {
                    textureLock.wait(2000);
                    LELogcat.Log(2, TAG, "create surfaceTexture wait!");
                    if (!textureReady) {
                        LELogcat.Log(4, TAG, "texture handle create timed out!");
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clears the flag so a later call waits for its own texture instead of seeing this
            // one.
            textureReady = false;
        }
    }
    /**
     * Waits a single 500 ms interval for the codec's frame to reach the SurfaceTexture; if the
     * wait ends without frameReady, including on interrupt, it returns false and getNextVideoFrame
     * falls back to prevFrame.
     */
    private boolean waitForFrame() {
        synchronized (this.frameLock) {
            while (!this.frameReady) {
                try {
                    this.frameLock.wait(500);
                    if (!this.frameReady) {
                        LELogcat.Log(4, TAG, "Frame wait timed out!");
                        return false;
                    }
                } catch (InterruptedException e) {
                    LELogcat.Log(4, TAG, "" + e.getMessage());
                    e.printStackTrace();
                    return false;
                }
            }
            // Consumes the signal so the next rendered buffer needs a fresh one.
            this.frameReady = false;
        }
        return true;
    }


    /**
     * Caches the output resolution, starts the texture thread once, opens the clip's extractor and
     * hands its video track to initVideoCodec; it returns 0 on success and -1 when extractor or
     * codec set-up throws or fails. It also creates the still renderer that FrameCopier uses and
     * resets mCurrentFrameTime to 0.
     */
    @Override
    public final int prepareDecoder() {
        LELogcat.Log(2, TAG, "prepareDecoder...");
        mTargetRes = mEngineResource.sourceTable.outputResolution;
        MediaFormat videoFormat;
        if (textureThread == null) {
            textureThread = new HandlerThread("TextureThread");
            textureThread.start();
            textureHandler = new Handler(textureThread.getLooper());
        }
        // get the clip information.
        MediaClip videoClip = mCurrentClip;
        int retValue = 0;
        if (extractor == null || (mCurrentClip != null && !mCurrentClip.path.equals(videoClip.path))) {
            if (extractor != null) {
                extractor.release();
            }
            dataSource = new MediaSourceHolder(videoClip.path);
            extractor = new MediaExtractor();
            try {
                extractor.setDataSource(dataSource.getSource());
                int trackIndex;
                int videoTrackIndex = -1;
                for (trackIndex = 0; trackIndex < extractor.getTrackCount(); trackIndex++) {
                    MediaFormat format = extractor.getTrackFormat(trackIndex);
                    // Only the first track whose MIME type starts with video/ is used; later
                    // tracks are not examined.
                    if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                        videoTrackIndex = trackIndex;
                        break;
                    }
                }
                trackIndex = videoTrackIndex;
                if (trackIndex >= 0) {
                    videoFormat = extractor.getTrackFormat(trackIndex);
                    LELogcat.Log(2, TAG, "VideoFormat: " + videoFormat);
                    if (initVideoCodec(videoFormat, trackIndex)) {
                        retValue = 0;
                    } else {
                        retValue = -1;
                    }
                }
            } catch (Exception e) {
                LELogcat.Log(4, TAG, "initVideoComponent failed!!! e: " + e);
                e.printStackTrace();
                retValue = -1;
            }
        }
        if (stillRenderer == null) {
            stillRenderer = new MvpRenderer();
            stillRenderer.loadProgram();
        }
        mCurrentFrameTime = 0;
        return retValue;
    }

    /**
     * Tracks the codec life cycle with CodecState values; seekDecoder flushes only when it is
     * CODEC_EXECUTING, which getNextVideoFrame sets before draining output.
     */
    public int codecState = 0;
    /**
     * Selects the track, records key frame times and rewinds, then builds the texture, Surface and
     * renderer and starts a new decoder for format; on any exception it releases the extractor and
     * returns false.
     */
    private boolean initVideoCodec(MediaFormat format, int trackIndex) {
        try {
            extractor.selectTrack(trackIndex);
            // trimmedDuration serves as the start position in pts; the extractor lands on the sync
            // sample at or before it.
            extractor.seekTo(mCurrentClip.trimmedDuration, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long time = extractor.getSampleTime();
            keyFrameTimes = new ArrayList<>();
            // store the key frame times for seek accuracy in some devices!
            keyFrameTimes.add(time);
            // Each round steps one sample past the current position and seeks to the next sync
            // sample, stopping once a stepped sample reaches the clip's pts. With sync samples
            // every 1000000 µs, samples every 33333 µs, a start at 0 and pts 1500000, the stepped
            // samples are 33333, 1033333 and 2033333, giving [0, 1000000, 2000000, 3000000].
            while (time < mCurrentClip.pts) {
                extractor.advance();
                time = extractor.getSampleTime();
                extractor.seekTo(time, MediaExtractor.SEEK_TO_NEXT_SYNC);
                long keyFrametime = extractor.getSampleTime();
                // A -1 time or a sync sample already in the list means the end of the file was
                // reached.
                if (keyFrametime == -1 || this.keyFrameTimes.contains(Long.valueOf(keyFrametime))) {
                    LELogcat.Log(2, TAG, "reach end of file");
                    break;
                } else if (time == keyFrametime) {
                    LELogcat.Log(4, TAG, "can't seek to time in some devices!");
                    keyFrameTimes = null;
                    break;
                } else {
                    keyFrameTimes.add(keyFrametime);
                }
            }
            if (keyFrameTimes != null) {
                LELogcat.Log(2, TAG, "list key frame time: " + keyFrameTimes);
            }
            // Rewinds so decoding begins at the sync sample before the start position.
            extractor.seekTo(mCurrentClip.trimmedDuration, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "mVideoExtractor failed..., " + e.getMessage());
            e.printStackTrace();
            extractor.release();
            LELogcat.Log(4, TAG, "initVideoCodec failed!");
            return false;
        }
        try {
            if (mTextureId[0] == 0) {
                mTextureId[0] = BufferConverter.createTexture();
            }
            // The codec renders into this SurfaceTexture through the Surface, so both must exist
            // before configure.
            prepareSurfaceTexture(mTextureId[0]);
            surface = new Surface(surfaceTexture);
            if (renderer == null) {
                renderer = new MvpRenderer(true);
                // A renderer whose program fails to load is dropped, and decoded pictures are then
                // not drawn into output textures.
                if (renderer.loadProgram() != 0) {
                    renderer = null;
                }
            }
            // Any previous codec is stopped and released before a new one is created for this
            // format.
            if (codec != null) {
                codec.stop();
                codec.release();
            }
            // Reserves sourceWidth * sourceHeight * frameCount units under this decoder's
            // hashCode, for example 1920 * 1080 * 30 = 62208000; releaseDecoder releases the same
            // product. A refused reservation is logged with the budget's limits.
            if (mCurrentClip.frameCount > 0 &&
                    !CodecBlockBudget
                            .tryAcquire(mCurrentClip.sourceWidth
                                    * mCurrentClip.sourceHeight
                                    * mCurrentClip.frameCount, hashCode())) {
                LELogcat.Log(3, TAG, "DECODE_ERROR_HW_OVERLOAD, MaxCodecBlocksSize is: " + CodecBlockBudget.getMaxCodecBlocksSize() + ", UsedCodecBlocksSize is: " + CodecBlockBudget.getUsedCodecBlocksSize());
            }
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, surface, null, 0);
            codec.start();
            codecState = CodecState.CODEC_STARTED;
            isReady = true;
            return true;
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "config or start mediacodec failed when decode: " + e.getMessage());
            e.printStackTrace();
            if (codec != null) {
                codec.release();
            }
            isReady = false;
            extractor.release();
            LELogcat.Log(4, TAG, "initVideoCodec failed!");
            return false;
        }
    }

    public VEFrameLite prevFrame = null;
    /**
     * Frees what prepareDecoder and initVideoCodec set up: extractor, codec, budget reservation,
     * data source, textures, renderers, SurfaceTexture, Surface and texture thread, then clears
     * isReady and returns 0. Each field is nulled after release so a later prepareDecoder creates
     * it again.
     */
    @Override
    public final int releaseDecoder() {
        LELogcat.Log(2, TAG, "release video decoder...");
        // Release extractor
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
        // Release video decoder
        if (codec != null) {
            try {
                // release sits in finally so the codec is freed even when stop throws; codecState
                // becomes CODEC_RELEASED only if neither call threw.
                try {
                    codec.stop();
                } finally {
                    codec.release();
                }
                codecState = CodecState.CODEC_RELEASED;
                LELogcat.Log(2, TAG, "release video MediaCodec success");
            } catch (Exception e) {
                LELogcat.Log(4, TAG, "release & stop mediaCodec: " + e.getMessage());
            }
            codec = null;
        }
        if (mCurrentClip.frameCount > 0) {
            CodecBlockBudget.release(mCurrentClip.sourceWidth
                    * mCurrentClip.sourceHeight
                    * mCurrentClip.frameCount, hashCode());
        }
        if (dataSource != null) {
            dataSource.close();
            dataSource = null;
        }
        if (mTextureId[0] > 0) {
            BufferConverter.deleteTexture(mTextureId[0]);
            mTextureId[0] = 0;
        }
        // prevFrame holds a texture from the render environment, so it is handed back before the
        // reference is dropped.
        if (prevFrame != null) {
            mEngineResource.renderEnv.recycleTexture(prevFrame.mTexture);
            prevFrame = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }

        if (stillRenderer != null) {
            stillRenderer.release();
            stillRenderer = null;
        }

        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (textureThread != null) {
            textureThread.quit();
            textureThread = null;
        }

        isReady = false;
        return 0;
    }

    /**
     * Returns the frame for targetTimeMs as a texture at the target resolution, a copy of
     * prevFrame when time has not moved forward, an empty frame at end of stream or when input
     * stalls, or null when a codec call throws. With targetTimeMs -1 the repeat shortcut is
     * skipped.
     */
    @Override
    public final VEFrameLite getNextVideoFrame(long targetTimeMs) {
        try {
            int count = 0;
            long targetPts = calcPosFromStreamTime(targetTimeMs);//covert stream time to pts
            LELogcat.Log(1, TAG, "getNextVideoFrame... targetTime: " + targetPts + ", currentTime: " + super.mCurrentFrameTime);
            // A seek sets mCurrentFrameTime to -1, so the first call after it decodes for any
            // target at or after 0 pts instead of repeating prevFrame.
            if (targetPts <= super.mCurrentFrameTime && targetTimeMs != -1 && prevFrame != null) {
                LELogcat.Log(1, TAG, "get frame from prevFrame!!!!");
                VEFrameLite lite =  FrameCopier.copyFrame(mEngineResource.renderEnv, stillRenderer, prevFrame);
                return lite;
            } else if (endOfStream) { // end of stream flag.
                return createEmptyFrame();
            }
            VEFrameLite outFrame = createEmptyFrame();
            boolean goodResult;
            // Each round feeds at most one input sample and drains at most one output buffer;
            // rounds repeat until a buffer is rendered, so dropped frames, TRY_AGAIN_LATER and
            // skipped input all lead to another round.
            do {
                goodResult = false;
                MediaExtractor vexter = extractor;
                MediaCodec decoder = codec;
                // do input if input-end not arrived
                input:
                if (!inputEndOfStream) {
                    // After the first 10 ms attempt, up to 20 retries follow, each sleeping 5 ms
                    // and then waiting up to 30 ms, about 700 ms in all. When they all fail this
                    // round's input is skipped; count resets on any successful dequeue, and the
                    // fifth failure in a row within one call returns an empty frame.
                    int timeoutCount = 0;
                    // get input id.
                    int index;
                    try {
                        index = decoder.dequeueInputBuffer(DEQUEUE_INPUT_TIMEOUT_US);
                    } catch (Exception e0) {
                        e0.printStackTrace();
                        return null;
                    }
                    // dequeueInputBuffer timeout
                    while (index < 0) {
                        try {
                            Thread.sleep(5, 0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            index = decoder.dequeueInputBuffer(30000);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                        if (++timeoutCount >= 20) {
                            LELogcat.Log(4, TAG, "try dequeueInputBuffer timeout -- " + timeoutCount);
                            LELogcat.Log(4, TAG, "input buffer is not available!!!");
                            count++;
                            if (count < 5)// skip input this round and go on with output
                                break input;
                            else
                                return createEmptyFrame();
                        }
                    }
                    try {
                        count = 0;
                        ByteBuffer inputBuf = decoder.getInputBuffer(index);
                        inputBuf.clear();
                        // read video data to input buffer.
                        int result = vexter.readSampleData(inputBuf, 0);
                        // queue input buffer(kick codec to work).
                        if (result < 0) {
                            // A negative size means no samples remain; an empty buffer flagged
                            // end-of-stream lets the codec drain its remaining frames.
                            decoder.queueInputBuffer(index, 0, 0,
                                    0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputEndOfStream = true;
                            LELogcat.Log(2, TAG, "input signal EOS!");
                        } else {
                            // The sample's pts is handed to the codec so it comes back as
                            // presentationTimeUs on the matching output buffer.
                            long pts = vexter.getSampleTime();
                            decoder.queueInputBuffer(index, 0, result, pts, 0);
                            vexter.advance();
                            inputFrameCount++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                // do output now
                codecState = CodecState.CODEC_EXECUTING;
                while (true) {
                    int outIndex;
                    try {
                        outIndex = codec.dequeueOutputBuffer(bufferInfo, DEQUEUE_OUTPUT_TIMEOUT_US);
                    } catch (Exception e) {
                        LELogcat.Log(4, TAG, "dequeueOutputBuffer failed!");
                        return null;
                    }
                    // Buffers-changed and format-changed only report state, so the loop dequeues
                    // again without ending this round.
                    switch (outIndex) {
                        case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED://-3
                            LELogcat.Log(3, TAG, "Decoder output buffers changed");
                            continue;
                        case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED://-2
                            LELogcat.Log(3, TAG, "Decoder output format changed: " + codec.getOutputFormat());
                            continue;
                        default:
                            if (outIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                                boolean doRender = true;
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                    LELogcat.Log(2, TAG, "decode output accept EOS, all decode tasks has been done!");
                                    this.endOfStream = true;//set end of stream flag.
                                    return createEmptyFrame();
                                }
                                // Frames more than one frame duration before the target are
                                // dropped, unless the target is 0, while catching up after a seek.
                                // frameCount 30 gives 100000 / 30 = 3333, so with targetPts 500000
                                // a buffer at 490000 is not rendered and one at 498000 is; without
                                // a frameCount, 6666 is used.
                                int frameDuration =  this.mCurrentClip.frameCount > 0 ? 100000 / mCurrentClip.frameCount : 6666;
                                if (targetPts != -1 && targetPts - bufferInfo.presentationTimeUs > (long) frameDuration) {
                                    doRender = targetPts == 0;
                                    LELogcat.Log(1, TAG, "getNextVideoFrame targertTime: " + targetPts + ", presentTime: " + bufferInfo.presentationTimeUs + ", render: " + doRender);
                                }
                                // frames earlier than the engine's seek time are not rendered
                                long diff = calcPosFromStreamTime(
                                    mEngineResource.sourceTable.rangeStartTime) - bufferInfo.presentationTimeUs;
                                // Buffers before the engine's range start, converted to pts, are
                                // dropped as well.
                                if (diff > 0) { // do not render.
                                    LELogcat.Log(1, TAG,
                                    "outBufferInfo.presentationTimeUs... " + bufferInfo.presentationTimeUs);
                                    doRender = false;
                                }
                                // true sends the buffer to the Surface and false discards it; a
                                // discarded buffer ends this round with goodResult false, so
                                // another sample is fed.
                                codec.releaseOutputBuffer(outIndex, doRender);
                                if (!doRender) {
                                    break;
                                }
                                // The released buffer reaches the SurfaceTexture asynchronously,
                                // so the GL side waits for it before latching.
                                if (!waitForFrame()) {
                                    return prevFrame != null ?
                                            FrameCopier.copyFrame(mEngineResource.renderEnv, stillRenderer, prevFrame) : createEmptyFrame();
                                }
                                // glGetError returns and clears one error per call, so the loop
                                // logs and drains every pending GL error before touching the
                                // texture.
                                while (true) {
                                    int error = GLES20.glGetError();
                                    if (error != GLES20.GL_NO_ERROR) {
                                        LELogcat.Log(4, TAG, ": glError " + error);
                                    } else {
                                        long pts = calcStreamTimeFromPos(bufferInfo.presentationTimeUs);
                                        try {
                                            // Latches the newest codec image into the external
                                            // texture mTextureId; a failure is only logged.
                                            surfaceTexture.updateTexImage();
                                        } catch (Exception e) {
                                            LELogcat.Log(4, TAG, "updateTexImage failed!!");
                                        }
                                        // The output texture comes from the render environment's
                                        // pool at the target resolution and leaves this method
                                        // inside the returned frame.
                                        int frameBufferTextureId = this.mEngineResource.renderEnv.allocateTexture(mTargetRes.mWidth, mTargetRes.mHeight);

                                        // render surface texture sample.
                                        if (this.renderer != null) {
                                            renderer.setRotation((float) (this.mCurrentClip.rotationDegrees + this.mCurrentClip.extraRotation));
                                            // Rotation is rotationDegrees plus extraRotation; the
                                            // source width is scaled by pixelAspect and truncated,
                                            // so 1280 by 1080 with pixelAspect 1.5 gives 1920 by
                                            // 1080, fitted CENTER_INSIDE.
                                            renderer.setOutputSize(new VESize((int)(this.mCurrentClip.sourceWidth * this.mCurrentClip.pixelAspect), this.mCurrentClip.sourceHeight));
                                            renderer.setScaleType(RenderScaleType.CENTER_INSIDE);
                                            renderer.setInputSize(new VESize(this.mTargetRes));
                                            renderer.getTextureIndexFromArray(new int[]{mTextureId[0]}, frameBufferTextureId);
                                        }
                                        outFrame = new VEFrameLite(
                                                frameBufferTextureId, mTargetRes.mWidth, mTargetRes.mHeight);
                                            outFrame.clip = this.mCurrentClip;
                                        outFrame.isEndOfStream = this.endOfStream;
                                        outFrame.mPts = pts;
                                        goodResult = true;
                                        // mCurrentFrameTime stays in pts for the next call's
                                        // repeat check, while outFrame.mPts is in stream time.
                                        this.mCurrentFrameTime = bufferInfo.presentationTimeUs;
                                        // The old copy's texture goes back to the pool before a
                                        // new copy of this frame replaces it, so prevFrame holds
                                        // one texture at a time.
                                        if (prevFrame != null) {
                                            this.mEngineResource.renderEnv.recycleTexture(this.prevFrame.mTexture);
                                        }
                                        prevFrame = FrameCopier.copyFrame(this.mEngineResource.renderEnv, stillRenderer, outFrame);
                                        break;
                                    }
                                }
                            } else {
                                LELogcat.Log(2, TAG, "MediaCodec output try again later!");
                            }
                    }

                    if (endOfStream) {// never come here.
                        LELogcat.Log(4, TAG, "try input eos frame over,still not return eos frame,the input frames = " + this.inputFrameCount + ",the decode frames = 0");
                        if (inputFrameCount <= 0) {
                            LELogcat.Log(4, TAG, "decode frames is not end");
                        }
                    }
                    // Only one output dequeue is tried per round; the do-while decides whether
                    // another round follows.
                    break;
                }
            } while (!goodResult);
            return outFrame;
        } catch (Exception e) {
            LELogcat.Log(4, TAG, "putBufferToDecoder failed!");
            return null;
        }
    }

    /**
     * Repositions decoding at targetStreamingTime, converted to pts, ignoring positions past the
     * clip's pts when pts is set. Unless seeking or flushing throws, lastSeekTime takes the new
     * position and mCurrentFrameTime becomes -1 so the next getNextVideoFrame decodes instead of
     * repeating prevFrame.
     */
    @Override
    public final void seekDecoder(long targetStreamingTime, EngineSeekState seekState) {
        long videoPos = calcPosFromStreamTime(targetStreamingTime);
        LELogcat.Log(1, TAG, "seekDecoder to:" + targetStreamingTime + ", pts: " + videoPos);
        if (mCurrentClip.pts > 0 && videoPos > mCurrentClip.pts) {
            LELogcat.Log(4, TAG, "invalid seek time");
            return;
        }
        // No flush is needed while the target stays in the current key frame window
        // and is not behind the current frame; otherwise flush the codec and re-seek the extractor.
        boolean isSameWindow = false;
        // The window is [k[i], k[i+1]) around the recorded key frame, or from k[i] onward for the
        // last one. With keyFrameTimes [0, 1000000, 2000000], previousKeyFrameTime 1000000,
        // lastSeekTime 1100000 and mCurrentFrameTime 1200000, a seek to 1500000 keeps decoding
        // forward, while 2100000 or 1050000 flushes.
        if (keyFrameTimes != null) {
            int index = keyFrameTimes.indexOf(previousKeyFrameTime);
            if (videoPos >= lastSeekTime && index != -1) {
                boolean isCurrentTimeInRange;
                if (index + 1 == keyFrameTimes.size() && videoPos >= keyFrameTimes.get(index)) {
                    isCurrentTimeInRange = true;
                } else if (videoPos < keyFrameTimes.get(index) || videoPos >= keyFrameTimes.get(index + 1)) {
                    isCurrentTimeInRange = false;
                } else {
                    isCurrentTimeInRange = true;
                }
                if (isCurrentTimeInRange && mCurrentFrameTime <= videoPos) {
                    isSameWindow = true;
                }
            }
        }

        if (!isSameWindow) {
            LELogcat.Log(2, TAG, "flush seek... currentTime: " + this.mCurrentFrameTime + ", videoPos: " + videoPos);
            // Clearing both flags lets input and output resume after seeking back from the end of
            // the file.
            endOfStream = false;
            inputEndOfStream = false;
            try {
                // The extractor lands on the sync sample at or before videoPos; frames between it
                // and the target are then dropped by getNextVideoFrame's catch-up check.
                extractor.seekTo(videoPos, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                // Flush happens only after output has been drained at least once; the state then
                // stays CODEC_FLUSHED until the next getNextVideoFrame sets it back.
                if (codecState == CodecState.CODEC_EXECUTING) {
                    codec.flush();
                    codecState = CodecState.CODEC_FLUSHED;
                }
            } catch (Exception e) {
                LELogcat.Log(4, TAG, "Failed to seek or flush = " + e);
                return;
            }
            try {
                // Records the landing sync sample so the next seek can find its window in
                // keyFrameTimes.
                previousKeyFrameTime = extractor.getSampleTime();
            } catch (Exception e) {
                LELogcat.Log(4, TAG, "MediaExtractor getSampleTime, msg= " + e);
                return;
            }
        }
        lastSeekTime = videoPos;
        mCurrentFrameTime = -1;
    }

    @Override
    public final boolean changeClipWithTime(MediaClip clip,long time){
        // a clip with another path cannot reuse this decoder
        if(!clip.path.equals(mCurrentClip.path)){
            LELogcat.Log(4, TAG, "can't change current clip because of clip path is different!");
            return false;
        }
        // The new clip is set first so the time conversion and the pts bound in seekDecoder use
        // it.
        mCurrentClip = clip;
        seekDecoder(time, EngineSeekState.TE_ENGINE_LAST_SEEK);//must re-seek.
        LELogcat.Log(3, TAG, "change decoder's clip in time=" + time);
        return true;
    }

    /**
     * Reports the sync sample recorded by the latest flushing seek, converted back to stream time;
     * it stays 0 until such a seek runs.
     */
    @Override
    public final long getPreviousIFrameStreamingTime(long targetStreamingTime) {
        return this.calcStreamTimeFromPos(previousKeyFrameTime);
    }
}
