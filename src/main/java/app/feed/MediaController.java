/*
 * Drives a shared EncodeSession through playback (mode 0) or compile (mode 1) by owning worker
 * threads and passing lifecycle calls on to them. The engine's video and audio frame queues are
 * bounded at 5 and 10 frames. prepare builds the missing workers and prepares them. play, pause
 * and seek forward to whichever workers exist, with playState tracking the video path and
 * audioState the audio path. stop releases and joins the workers and resets mode, and a later
 * prepare rebuilds them. destroy ends the time source and nulls engine, after which prepare and
 * play return -1.
 */
package app.feed;

import android.view.Surface;

import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.l;

import java.util.concurrent.LinkedBlockingQueue;

public class MediaController {
    /**
     * When false, prepare throws AssertionError if no compiler exists once its compile section is
     * reached.
     */
    public static boolean checksEnabled = true;

    public EncodeSession engine;
    public MediaEngineEventCallback engineListener = new PlaybackEventListener(this);
    public NativeCallback engineCallback;

    /**
     * The constructor installs this as the engine's video frame queue, which holds at most five
     * frames.
     */
    public LinkedBlockingQueue<VEFrameLite> renderQueue = new LinkedBlockingQueue<VEFrameLite>(5);
    /**
     * Installed as the engine's audio frame queue, holding at most ten frames.
     */
    public LinkedBlockingQueue<AudioFrame> commandQueue = new LinkedBlockingQueue<AudioFrame>(10);
    /**
     * Stays -1 by -1 until setSurface supplies a size, and prepare passes it to the video output
     * it creates.
     */
    public VEResolution surfaceSize = new VEResolution(-1, -1);
    /**
     * Several calls short-circuit only when this and audioState both hold the same state.
     */
    public MediaEngineState playState = MediaEngineState.IDLE;
    public MediaEngineState audioState = MediaEngineState.IDLE;

    public VideoInput compileWorker;
    public FrameSource audioPlayer;
    public VideoOutput videoPlayer;
    public AudioRenderThread overlayWorker;

    public VideoExtractor videoExtractor;
    public MediaCompiler mediaCompiler;
    public VideoInput extraCompiler;

    public TextureManager decoderPool;
    public CompileParams sourceInfo;

    // 0 player 1 compile
    public int mode = 0;
    public boolean autoStart = true;
    public boolean imageMode = false;

    public Surface outputSurface;
    public LinkedBlockingQueue<VEFrameLite> frameQueue;

    public MediaController() {
        engine = new EncodeSession();
        engine.videoFrameQueue = renderQueue;
        engine.audioFrameQueue = commandQueue;
    }

    /**
     * True only in compile mode with a source whose upload settings request remux.
     */
    private boolean isRemuxing() {
        return mode == 1 && sourceInfo != null && sourceInfo.uploadSettings.isRemux;
    }

    /**
     * Adds the only-upload compile type to the remux test. Such a source gets no video input and
     * no video seeks.
     */
    private boolean isUploadOnly() {
        return mode == 1 && sourceInfo != null && sourceInfo.compileType == CompileType.COMPILE_TYPE_ONLY_UPLOAD && sourceInfo != null && sourceInfo.uploadSettings.isRemux;
    }

    /**
     * True when the compile source is a video file type. prepare then skips the frame source and
     * bases useSameTexture only on remux.
     */
    private boolean isCompileReady() {
        return sourceInfo != null && sourceInfo.isVideoFileType();
    }

    /**
     * Creates the pool on first use and reuses it until stop releases it. It wires the pool and
     * the event listener into the engine and always returns 0.
     */
    public final int initDecoderPool() {
        if (decoderPool == null) {
            decoderPool = DecoderPoolFactory.create();
        }
        engine.renderEnv = decoderPool;

        engine.eventCallback = engineListener;
        return 0;
    }

    /**
     * Returns -105 once the audio path is stopped. Otherwise the target is clamped by the source
     * table and sent, with a last-seek mode, to the overlay worker and the frame source.
     * audioState remains SEEKING until another call changes it.
     */
    public final int seekAudio(long seekTarget) {
        LELogcat.Log(2, "VEMediaController", "seekAudio, time:" + seekTarget);
        if (audioState == MediaEngineState.STOPPED) {
            return -105;
        }

        audioState = MediaEngineState.SEEKING;
        seekTarget = engine.sourceTable.clampTime(seekTarget);
        EngineSeekState engineSeek = EngineSeekState.TE_ENGINE_LAST_SEEK;

        if (overlayWorker != null) {
            overlayWorker.seek(seekTarget, engineSeek);
        }

        if (audioPlayer != null) {
            audioPlayer.seek(seekTarget, engineSeek);
        }

        return 0;
    }

    /**
     * Seeks both paths with isAccurate true and isVideo false.
     */
    public final int seekTo(long seekTarget, EngineSeekState engineSeek) {
        return seek(seekTarget, engineSeek, true, false);
    }

    /**
     * Tests only playState for STOPPED. It then seeks audio and, unless the source is upload-only,
     * seeks video with shouldPause false. Both sub-seek results are ignored and 0 is returned.
     */
    public final int seek(long seekTarget, EngineSeekState engineSeek, boolean isAccurate, boolean isVideo) {
        LELogcat.Log(2, "VEMediaController", "seek, time:" + seekTarget);
        if (playState == MediaEngineState.STOPPED) {
            return -105;
        }

        seekAudio(seekTarget);

        if (!isUploadOnly()) {
            seekVideo(seekTarget, engineSeek, isAccurate, isVideo, false);
        }

        return 0;
    }

    /**
     * A paused video output is set playing before the seek, and then playState becomes SEEKING.
     * The clamped target and the three flags go, in order, to the video input's seekAndWait. With
     * no video input, only the state changes.
     */
    public final int seekVideo(long seekTarget, EngineSeekState engineSeek, boolean isForward, boolean isPause, boolean shouldPause) {
        LELogcat.Log(2, "VEMediaController", "seekVideo, time:" + seekTarget);
        if (playState == MediaEngineState.STOPPED) {
            return -105;
        }
        if (playState == MediaEngineState.PAUSED && videoPlayer != null) {
            videoPlayer.play();
        }

        playState = MediaEngineState.SEEKING;
        seekTarget = engine.sourceTable.clampTime(seekTarget);

        if (compileWorker != null) {
            compileWorker.seekAndWait(seekTarget, engineSeek, isForward, isPause, shouldPause);
        }

        return 0;
    }

    /**
     * Returns -1 after destroy. The time source is started before the already-prepared check, so
     * every call reaches it. A non-compile call clears sourceInfo. Once mode is 1 it stays there
     * until stop. Decode modes are set only when a worker is created, so later imageMode changes
     * do not reach existing workers.
     */
    public final int prepare(boolean compile) {
        LELogcat.Log(2, "VEMediaController", "prepare controller...");

        if (engine == null) {
            LELogcat.Log(4, "VEMediaController", "engine is destroyed!!!");
            return -1;
        }

        engine.timeSource.start();

        if (!compile) {
            sourceInfo = null;
        }
        if (playState == MediaEngineState.PREPARED && audioState == MediaEngineState.PREPARED) {
            return 0;
        }

        playState = MediaEngineState.PREPARED;
        audioState = MediaEngineState.PREPARED;
        if (compile) {
            mode = 1;
        }

        initDecoderPool();
        // Compile mode takes precedence: mode 1 gives COMPILE, otherwise imageMode gives
        // PLAY_IMAGE, and anything else gives PLAY_VIDEO.
        DecodeType decodeMode = DecodeType.VE_DECODE_PLAY_VIDEO;
        if (mode == 1) {
            decodeMode = DecodeType.VE_DECODE_COMPILE;
        } else if (imageMode) {
            decodeMode = DecodeType.VE_DECODE_PLAY_IMAGE;
        }

        if (engine != null && engine.sourceTable != null) {
            engine.sourceTable.useClipResolution = imageMode;
        }

        // No video input for upload-only or AAC sources.
        if (!isUploadOnly() && (sourceInfo == null || !sourceInfo.isAacFileType())) {
            if (compileWorker == null) {
                compileWorker = new VideoInput();
                compileWorker.session = engine;
                // Example: compile mode, no remux and copyable video make isSame true. If the
                // source is a video file type, it falls back to isRemuxing and becomes false.
                boolean isSame = isRemuxing();
                boolean canCopy = engine.sourceTable.canCopyVideo();
                if (compile) {
                    isSame = isSame || canCopy;
                }
                if (isCompileReady()) {
                    isSame = isRemuxing();
                }
                compileWorker.useSameTexture = isSame;
                compileWorker.setDecodeMode(decodeMode);
                // The upload frame rate applies only when a source exists, and image decoding
                // overrides it with 60.
                if (sourceInfo != null) {
                    compileWorker.targetFps = sourceInfo.uploadSettings.mFps;
                }
                if (decodeMode == DecodeType.VE_DECODE_PLAY_IMAGE) {
                    compileWorker.targetFps = 60;
                }
                compileWorker.start();
            }
            // The worker is prepared on every prepare, including when it already existed.
            compileWorker.prepare();
        }

        // The frame source is skipped when the compile source is a video file type.
        if (!isCompileReady()) {
            if (audioPlayer == null) {
                audioPlayer = new FrameSource();
                audioPlayer.engineResource = engine;
                audioPlayer.start();
                audioPlayer.setDecodeMode(decodeMode);
            }

            audioPlayer.prepare();
        }

        // Playback mode builds the video output from the surface and size given to setSurface,
        // along with the overlay worker. It returns before any compile work.
        if (mode == 0) {
            if (videoPlayer == null) {
                videoPlayer = new VideoOutput(outputSurface);
                videoPlayer.setSurfaceSize(surfaceSize);
                videoPlayer.videoSource = engine;
                videoPlayer.frameRateStats.owner = engine;
                videoPlayer.start();
                videoPlayer.setDecodeMode(decodeMode);
            }
            videoPlayer.prepare();

            if (overlayWorker == null) {
                overlayWorker = new AudioRenderThread();
                overlayWorker.context = engine;
                overlayWorker.start();

            }
            overlayWorker.prepare();

            return 0;
        }

        // From here on, mode is 1. An extractor is used for video file sources, and for remuxed
        // video or H264 sources whose video cannot be copied.
        boolean supportMediaCodec = engine.sourceTable.canCopyVideo();

        if (sourceInfo.isVideoFileType()) {
            if (videoExtractor == null) {
                videoExtractor = new VideoExtractor(engine);
                videoExtractor.start();
            }
            videoExtractor.prepare();
        } else if (isRemuxing() && sourceInfo.isVideoOrH264FileType() && !supportMediaCodec) {
            if (videoExtractor == null) {
                videoExtractor = new VideoExtractor(engine);
                videoExtractor.start();
            }
            videoExtractor.prepare();
        }

        // The compiler is created once and bound to the current sourceInfo. Later prepares reuse
        // it until stop clears it.
        if (mediaCompiler == null && sourceInfo != null) {
            mediaCompiler = new MediaCompiler();
            mediaCompiler.context = engine;
            mediaCompiler.engine = sourceInfo;
        }

        if (!checksEnabled && mediaCompiler == null) {
            throw new AssertionError();
        }

        // The compiler's source picks the path. AAC starts only audio and a video file starts only
        // video, each returning at once. Other sources may run both upload and watermark setup.
        LELogcat.Log(2, "VEMediaCompile", "prepare...");
        if (mediaCompiler.engine.isAacFileType()) {
            MediaCompiler.prepare(mediaCompiler);
            MediaCompiler.startAudio(mediaCompiler);
            mediaCompiler.state = MediaEngineState.PREPARED;
            return 0;
        }
        if (mediaCompiler.engine.isVideoFileType()) {
            MediaCompiler.prepare(mediaCompiler);
            MediaCompiler.startVideo(mediaCompiler);
            mediaCompiler.state = MediaEngineState.PREPARED;
            return 0;
        }
        if (mediaCompiler.engine.isUploadEnabled()) {
            // Copyable video is produced by copying the source file with the listed metadata keys
            // instead of re-encoding it.
            if (mediaCompiler.context.sourceTable.canCopyVideo()) {
                LELogcat.Log(2, "VEMediaCompile", "mediaFileNoChange");
                VECompileSetting uploadSettings = mediaCompiler.engine.uploadSettings;
                // The risk checker is created only when both the global config flag and the
                // per-export setting are on.
                if (VeConfigStore.getInstance().getBoolean("velite_enable_risky_video_detection", false) && uploadSettings.mEnableDetectRiskyVideoInfo) {
                    LELogcat.Log(3, "VEMediaCompile", "create VERiskyVideoChecker");
                    mediaCompiler.riskyChecker = new VideoRiskInfo();
                }
                String sourcePath = mediaCompiler.context.sourceTable.getSingleVideoClip().path;
                String outputPath = mediaCompiler.engine.uploadSettings.path;
                Object[] metaDataKeys = mediaCompiler.engine.uploadSettings.mCopyOverMetaDataKeys.toArray(new String[0]);
                l sourceFile = new l(sourcePath);
                // An open failure and a nonzero copy result send the same event code with
                // different messages. A zero result counts as success.
                if (sourceFile.LB() == null) {
                    LELogcat.Log(4, "VEMediaCompile", "file can't open! " + sourcePath);
                    mediaCompiler.context.timeSource.sendMessage(4113, 0.0F, "get file error");
                } else if (((Integer) ReflectInvoker.invokeStatic("com.ss.android.veliteffm.utils.VEFFmpegUtils", "keepMetadata",
                        new Object[]{sourceFile.L(), outputPath, metaDataKeys})).intValue() == 0) {
                    // the source is copied with its metadata instead of being re-encoded
                    MediaCompiler.collectRiskyVideoInfo(mediaCompiler, sourcePath);
                    mediaCompiler.context.timeSource.sendMessage(4104, 0.0F, "file no change");
                } else {
                    mediaCompiler.context.timeSource.sendMessage(4113, 0.0F, "copy file error");
                }
            } else {
                // Non-copyable uploads get full preparation with both video and audio started.
                MediaCompiler.prepare(mediaCompiler);
                MediaCompiler.startVideo(mediaCompiler);
                MediaCompiler.startAudio(mediaCompiler);
            }
        }
        // Watermarking gets its own writer, whose scenario is set to watermark and whose thread is
        // the engine's time source. It also gets a watermark thread, created once and prepared on
        // each call.
        if (mediaCompiler.engine.isWatermarkEnabled()) {
            VECompileSetting watermarkSetting = mediaCompiler.engine.watermarkSettings;
            watermarkSetting.mScenario = "watermark";
            TextureManager renderEnv = mediaCompiler.context.renderEnv;
            mediaCompiler.audioEncoder = new VideoCommonWriter(watermarkSetting, 0, renderEnv);
            mediaCompiler.audioEncoder.velThread = mediaCompiler.context.timeSource;
            if (mediaCompiler.watermarkThread == null) {
                mediaCompiler.watermarkThread = new WatermarkThread(mediaCompiler);
                mediaCompiler.watermarkThread.start();
            }
            mediaCompiler.watermarkThread.prepare();
            MediaCompiler.startAudio(mediaCompiler);
        }
        mediaCompiler.state = MediaEngineState.PREPARED;
        return 0;
    }

    /**
     * Copies imageMode into the table before installing it. prepare reads this table, so it must
     * be set first.
     */
    public final void setSourceTable(SourceTable table) {
        table.useClipResolution = imageMode;
        engine.sourceTable = table;
    }

    /**
     * Surface and size are kept even without a video output so prepare can pass them on. A started
     * output is paused while the surface command is queued and is set playing only for a non-null
     * surface while playback is not paused.
     */
    public final void setSurface(Surface surface, int width, int height) {
        outputSurface = surface;
        surfaceSize.mWidth = width;
        surfaceSize.mHeight = height;

        if (videoPlayer != null) {
            if (videoPlayer.isState(MediaEngineState.STARTED)) {
                videoPlayer.pause();
            }

            VideoCommand surfaceMsg = new VideoCommand(CommandType.SET_SURFACE);
            surfaceMsg.params.surface = surface;
            surfaceMsg.bundle.setInt("Width", width);
            surfaceMsg.bundle.setInt("Height", height);
            videoPlayer.eventQueue.offer(surfaceMsg, false);

            if (surface != null && playState != MediaEngineState.PAUSED) {
                videoPlayer.play();
            }
        }
    }

    /**
     * Returns -1 after destroy and does nothing once both paths are started. Audio starts before
     * video. In compile mode a remux extractor is started. Compiler threads start only while the
     * compiler is not yet STARTED, so repeated calls do not restart them.
     */
    public final int play() {
        LELogcat.Log(2, "VEMediaController", "play controller...");

        if (engine == null) {
            LELogcat.Log(4, "VEMediaController", "engine is destroyed!!!");
            return -1;
        }

        if (playState == MediaEngineState.STARTED && audioState == MediaEngineState.STARTED) {
            return 0;
        }

        playAudio();
        playVideo();

        if (mode == 1 && sourceInfo != null && sourceInfo.uploadSettings.isRemux) {
            if (videoExtractor != null) {
                videoExtractor.play();
            }
        }

        if (mode == 1 && mediaCompiler != null) {
            LELogcat.Log(2, "VEMediaCompile", "play...");
            if (mediaCompiler.state != MediaEngineState.STARTED) {
                // AAC sources start only the audio thread and video files only the video thread.
                // Other sources start the upload video, watermark and audio threads as each is
                // enabled and present.
                if (mediaCompiler.engine.isAacFileType()) {
                    mediaCompiler.audioThread.play();
                } else if (mediaCompiler.engine.isVideoFileType()) {
                    mediaCompiler.videoThread.play();
                } else {
                    if (mediaCompiler.engine.isUploadEnabled() && mediaCompiler.videoThread != null) {
                        mediaCompiler.videoThread.play();
                    }
                    if (mediaCompiler.engine.isWatermarkEnabled()) {
                        mediaCompiler.watermarkThread.play();
                    }
                    if (mediaCompiler.engine.needsAudio() && mediaCompiler.audioThread != null) {
                        mediaCompiler.audioThread.play();
                    }
                }
                mediaCompiler.state = MediaEngineState.STARTED;
            }
        }

        return 0;
    }

    /**
     * Does nothing while audio is already started. In image mode it also sets the engine's running
     * flag. The overlay worker plays only in playback mode.
     */
    public final int playAudio() {
        LELogcat.Log(2, "VEMediaController", "playAudio");

        if (audioState == MediaEngineState.STARTED) {
            return 0;
        }

        audioState = MediaEngineState.STARTED;

        if (imageMode) {
            engine.running = true;
        }

        if (audioPlayer != null) {
            audioPlayer.play();
        }
        if (mode == 0 && overlayWorker != null) {
            overlayWorker.play();
        }

        return 0;
    }

    /**
     * Does nothing while video is already started, and the video output plays only in playback
     * mode.
     */
    public final int playVideo() {
        LELogcat.Log(2, "VEMediaController", "playVideo");
        if (playState == MediaEngineState.STARTED) {
            return 0;
        }

        playState = MediaEngineState.STARTED;

        if (compileWorker != null) {
            compileWorker.play();
        }
        if (mode == 0 && videoPlayer != null) {
            videoPlayer.play();
        }

        return 0;
    }

    /**
     * Pauses the video output and video input unless already paused, then always calls pauseAudio.
     * The extractor and compiler threads are not touched.
     */
    public final int pause() {
        LELogcat.Log(2, "VEMediaController", "pause controller...");
        LELogcat.Log(2, "VEMediaController", "pauseVideo");
        if (playState != MediaEngineState.PAUSED) {
            playState = MediaEngineState.PAUSED;

            if (videoPlayer != null) {
                videoPlayer.pause();
            }
            if (compileWorker != null) {
                compileWorker.pause();
            }
        }
        pauseAudio();
        return 0;
    }

    /**
     * Does nothing while already paused, and pauses the overlay worker before the frame source.
     */
    public final int pauseAudio() {
        LELogcat.Log(2, "VEMediaController", "pauseAudio");

        if (audioState == MediaEngineState.PAUSED) {
            return 0;
        }

        audioState = MediaEngineState.PAUSED;

        if (overlayWorker != null) {
            overlayWorker.pause();
        }
        if (audioPlayer != null) {
            audioPlayer.pause();
        }

        return 0;
    }

    /**
     * Returns -105 when both paths were already stopped. Setting both to STOPPED makes later seeks
     * return -105. Each worker thread is released and joined before its reference is cleared, so
     * prepare later creates fresh ones. The compiler is released without a join. The decoder pool
     * is released, the shared EGL context is cleared, and mode returns to 0.
     */
    public final int stop() {
        LELogcat.Log(2, "VEMediaController", "stop controller...");
        if (playState == MediaEngineState.STOPPED && audioState == MediaEngineState.STOPPED) {
            return -105;
        }

        playState = MediaEngineState.STOPPED;
        audioState = MediaEngineState.STOPPED;

        try {
            if (videoPlayer != null) {
                videoPlayer.release();
                joinUninterruptibly(videoPlayer);
                videoPlayer = null;
            }

            if (overlayWorker != null) {
                overlayWorker.stopTrack();
                overlayWorker.release();
                joinUninterruptibly(overlayWorker);
                overlayWorker = null;
            }

            if (audioPlayer != null) {
                audioPlayer.release();
                joinUninterruptibly(audioPlayer);
                audioPlayer = null;
            }

            if (compileWorker != null) {
                compileWorker.release();
                joinUninterruptibly(compileWorker);
                compileWorker = null;
            }

            if (videoExtractor != null) {
                videoExtractor.release();
                joinUninterruptibly(videoExtractor);
                videoExtractor = null;
            }

            if (mediaCompiler != null) {
                mediaCompiler.release();
                mediaCompiler = null;
            }

            if (extraCompiler != null) {
                extraCompiler.release();
                joinUninterruptibly(extraCompiler);
                extraCompiler = null;
            }

            if (engine != null) {
                engine.sharedEglContext = null;
            }

            if (decoderPool != null) {
                decoderPool.release();
                decoderPool = null;
            }

            mode = 0;
            LELogcat.Log(3, "VEMediaController", "used mediacodec count = " + CodecBlockBudget.count);
            // Turns the interrupt flag restored by joinUninterruptibly into the caught exception.
            // isInterrupted does not clear the flag, so the caller still sees it. 0 is returned
            // either way.
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Keeps waiting until the thread ends, even across interrupts, then restores the caller's
     * interrupt flag so the interruption is not lost.
     */
    private static void joinUninterruptibly(Thread thread) {
        boolean interrupted = false;
        while (true) {
            try {
                thread.join();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Releases the engine's time source and waits for it to end, and an interrupted wait only
     * prints the trace. engine is nulled regardless, so prepare and play then return -1.
     */
    public final void destroy() {
        try {
            engine.timeSource.release();
            engine.timeSource.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        engine = null;
        engineCallback = null;
    }
}
