/*
 * Runs a decoding thread that turns the clips of a session's source table into GL texture frames
 * and hands them to the session's frame queues. onPrepare sets up the EGL context, renderer,
 * effect processor and time range, and onPlay then loops, pacing by wall clock in image mode or by
 * the audio clock otherwise. For each step it finds the clip at currentTime, gets a decoder from
 * DecodeStrategyCenter, decodes, applies effects, queues the frame and advances currentTime.
 * onSeekTask repositions the decoder and may decode one frame, either queueing it or, in get-image
 * mode, reading its pixels back to a callback. onRelease tears everything down under the command's
 * lock and wakes its waiter.
 */
package app.feed;

import com.ss.android.vesdklite.base.utils.LEBundle;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VESize;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoInput extends EventThread {
    /**
     * Set by sendEndOfStream to its notify argument, so it is true only after an end-of-stream
     * that also fired the play-end event.
     */
    public boolean endOfStream;
    public VideoEffectRenderer effectProcessor;
    public GLBaseRender frameRenderer;
    public EglCore eglContext;
    public EncodeSession session;
    /**
     * Wall-clock millis of the previous onPlay pass, used only for image-mode pacing; onPauseTask
     * zeroes it so the first pass after a resume does not sleep.
     */
    public long lastLoopTime;
    public com.ss.android.vesdklite.editor.decode.VEBaseDecoder currentDecoder;
    public int targetFps = 30;
    public boolean isByFps;
    /**
     * Playback position in microseconds, since advanceTime steps it by 1,000,000/fps; -1 until
     * onPrepare loads the range start.
     */
    public long currentTime = -1;
    /**
     * Value of currentTime before the last advanceTime; -1 after prepare or pause, so the first
     * image-mode frame is always drawn.
     */
    public long previousTime = -1;
    /**
     * Subtracted from currentTime to form frame pts; set to the range start only in compile mode,
     * so compiled output starts near zero.
     */
    public long ptsOffset;
    public String instanceId;
    /**
     * Clip paths whose decoder choice has already been reported, so each path is reported once per
     * instance.
     */
    public final Set<String> reportedClips = new HashSet<>();
    public VEResolution resolution = null;
    public boolean useSameTexture = false;
    public FrameTimeSampler decodeTimer = null;
    public FrameTimeSampler effectTimer = null;
    public FrameRateSampler playbackTracker = null;
    /**
     * Returns 0 if the frame reached at least one queue and -1 otherwise. When a separate
     * free-frame queue exists, a copy goes there first. The original then goes to the video queue
     * unless useSameTexture is set and the queues differ; in that case its texture is released
     * here and the copy's result decides the return.
     */
    private int sendFrame(VEFrameLite frame) {
        VEFrameLite copiedFrame;
        boolean sentCopy = false;
        // a separate free-frame queue gets its own copy of the frame
        if (session.freeFrameQueue != null && session.videoFrameQueue != session.freeFrameQueue) {
            copiedFrame = FrameCopier.copyFrame(session.renderEnv, frameRenderer, frame);
            LELogcat.Log(1, tag, (new StringBuilder("sendFrameToWaterQueue pts: ")).append(copiedFrame.mPts).append(", frameTexID: ").append(copiedFrame.mTexture).toString());
            // offerFrame releases the copy's texture itself when it fails, so nothing more is
            // freed here.
            sentCopy = offerFrame(copiedFrame, session.freeFrameQueue, MediaEngineState.STARTED);
            if (!sentCopy) {
                String TAG = tag;
                StringBuilder message = (new StringBuilder("sendFrameToQueue Failed!!! state: "));
                String stateText = String.valueOf(state.get());
                LELogcat.Log(2, TAG, message.append(stateText).toString());
            }
        }
        // When both queue fields hold the same queue, the original is still sent even with
        // useSameTexture, because no copy was made.
        if (session.videoFrameQueue != null && (!useSameTexture || session.videoFrameQueue == session.freeFrameQueue)) {
            if (!offerFrame(frame, session.videoFrameQueue, MediaEngineState.STARTED)) {
                String TAG1 = tag;
                StringBuilder message1 = (new StringBuilder("sendFrameToQueue Failed!!! state: "));
                String stateText1 = String.valueOf(state.get());
                LELogcat.Log(2, TAG1, message1.append(stateText1).toString());
                return -1;
            }
        } else {
            // Marker frames carry texture -1, so only real textures are released.
            if (frame.mTexture > 0) {
                session.renderEnv.releaseTexture(frame.mTexture);
            }
            if (!sentCopy) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Falls back to the unprocessed input when there is no effect processor or when processFrame
     * returns null.
     */
    private VEFrameLite applyEffect(VEFrameLite frame, long time, MediaClip clip) {
        if (effectProcessor == null) {
            LELogcat.Log(4, tag, "process video is null!");
            return frame;
        }
        // Without the ffmpeg library loaded, the image path is used and its result is returned as
        // is.
        if (!EngineConfig.ffmpegLoaded) {
            return effectProcessor.processImageFrame(time, frame, clip);
        }
        VEFrameLite processed = effectProcessor.processFrame(time, frame, clip);
        if (processed == null) {
            LELogcat.Log(4, tag, "process video failed ");
            return frame;
        }
        return processed;
    }

    /**
     * Moves currentTime forward by one frame period in microseconds. For example, fps 30 gives
     * 1,000,000/30 = 33,333 and fps 25 gives 40,000. Any fps of 0 or less, such as the -1
     * frameCount callers pass for clips without a count, uses 33,333.
     */
    private void advanceTime(int fps) {
        previousTime = currentTime;
        // Image mode never advances time, so afterwards previousTime equals currentTime, which
        // onPlay uses to skip redrawing.
        if (decodeMode == DecodeType.VE_DECODE_PLAY_IMAGE) {
            return;
        }
        if (fps > 0) {
            currentTime += 1000000 / fps;
        } else {
            currentTime += 33333L; // defaults to 30fps
        }
        LELogcat.Log(1, tag, (new StringBuilder("calculateNextTime mCurrentTime: ")).append(currentTime).toString());
    }

    /**
     * Pushes a marker frame with no texture and isEndOfStream set through sendFrame. Only when
     * notify is true does it also fire the play-end event; seeks pass false.
     */
    private void sendEndOfStream(boolean notify) {
        endOfStream = notify;
        VEFrameLite eosFrame = new VEFrameLite(-1, -1, -1);
        eosFrame.isEndOfStream = true;
        sendFrame(eosFrame);
        if (notify) {
            session.eventCallback.onEvent(0x1002, -1002, 0.0F, "video play end");
        }
    }

    /**
     * Attaches a fresh FrameSync and retries the offer every 50 ms until it succeeds or the loop
     * condition fails. On any false return the frame's texture has been released, so callers must
     * not use it again.
     */
    private boolean offerFrame(VEFrameLite frame, LinkedBlockingQueue<VEFrameLite> queue, MediaEngineState expectedState) {
        if (queue == null) {
            session.renderEnv.releaseTexture(frame.mTexture);
            return false;
        }
        frame.mSyncObject = new FrameSync();
        // Keeps trying while the engine is in expectedState with no pending commands, or, whatever
        // the state, when the frame is a last-seek frame. Any new command therefore abandons an
        // ordinary frame.
        while ((isState(expectedState) || frame.isSeeking == EngineSeekState.TE_ENGINE_LAST_SEEK.ordinal()) && (eventQueue.items.size() == 0 || !isState(MediaEngineState.STARTED) || frame.isSeeking == EngineSeekState.TE_ENGINE_LAST_SEEK.ordinal())) {
            try {
                // A timeout simply loops, so the state and pending-command checks are evaluated
                // again every 50 ms.
                if (queue.offer(frame, 50L, TimeUnit.MILLISECONDS)) {
                    return true;
                }
            } catch (Exception ex) {
                String TAG = tag;
                StringBuilder message = (new StringBuilder("failed to send frame: "));
                String errorText = String.valueOf(ex);
                LELogcat.Log(4, TAG, message.append(errorText).toString());
            }
        }
        // Signals the sync object so that anything waiting on this undelivered frame is released.
        frame.mSyncObject.signal();
        session.renderEnv.releaseTexture(frame.mTexture);
        return false;
    }

    /**
     * In single mode the caller blocks for up to 2000 ms on a private lock that seekWithOptions
     * receives. It returns 0 both on notify and on timeout, and -1 only when the wait is
     * interrupted.
     */
    public final int seekAndWait(long time, EngineSeekState seekState, boolean seekToFrame, boolean isSingleMode, boolean reportRenderDone) {
        if (!isSingleMode) {
            seekWithOptions(time, seekState, seekToFrame, null, reportRenderDone);
        } else {
            Object lock = new Object();
            // seekWithOptions is called while holding the monitor, so a notifier that synchronizes
            // on the same object cannot fire before wait releases it.
            synchronized (lock) {
                seekWithOptions(time, seekState, seekToFrame, lock, reportRenderDone);
                try {
                    lock.wait(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return -1;
                }
            }
        }
        return 0;
    }

    /**
     * Main decode loop; it exits when the state leaves STARTED, a command is queued, the thread is
     * interrupted, a frame cannot be queued, the decoder is not ready, or the range end is
     * reached. Thread.interrupted also clears the interrupt flag.
     */
    @Override
    public final void onPlay() {
        if (eglContext == null) {
            LELogcat.Log(4, tag, "please init egl first");
            return;
        }
        if (effectTimer != null) {
            effectTimer.reset();
            effectTimer.decodeType = decodeMode;
        }
        if (playbackTracker != null) {
            playbackTracker.reset();
            playbackTracker.decodeType = decodeMode;
        }
        boolean flag = true;
        while (isState(MediaEngineState.STARTED) && eventQueue.items.size() == 0 && !Thread.interrupted()) {
            // The table's image-mode flag (MediaController.prepare sets useClipResolution to
            // imageMode): image mode is paced by wall clock at targetFps, so it needs a rate.
            if (session.sourceTable.useClipResolution || targetFps > 0) {
                flag = true;
            } else {
                flag = false;
            }
            isByFps = flag;
            // A looping source with no rate set gets 30 fps, as does a targetFps of 0.
            if (isByFps && targetFps <= 0) {
                targetFps = 30;
                LELogcat.Log(4, tag, (new StringBuilder("set default fps: ")).append(targetFps).toString());
            }
            // Picks up a changed range from the source table. In compile mode ptsOffset takes the
            // previous start before it is overwritten, and currentTime is pulled back to the new
            // start only if it falls outside the new range.
            if (seekTimestamp != session.sourceTable.rangeStartTime ||  seekOptions != session.sourceTable.rangeEndTime) {
                if (DecodeType.VE_DECODE_COMPILE == decodeMode) {
                    ptsOffset = seekTimestamp;
                }
                seekTimestamp = session.sourceTable.rangeStartTime;
                seekOptions = session.sourceTable.rangeEndTime;
                if (currentTime < seekTimestamp || currentTime > seekOptions) {
                    currentTime = session.sourceTable.rangeStartTime;
                }
                LELogcat.Log(2, tag, (new StringBuilder("set new video Start time: ")).append(seekTimestamp).append(", end time: ").append(seekOptions).toString());
            }
            // Audio-clock position; zero or less means there is no audio clock, and no sync wait
            // is done.
            long playTime = session.lastTimestamp.get();
            try {
                if (decodeMode == DecodeType.VE_DECODE_PLAY_IMAGE) {
                    // Example: at targetFps 30 the interval is 33.33 ms; if the last pass was 10
                    // ms ago the thread sleeps 23 ms. A negative remainder is clamped to 0.
                    long timeSinceLastLoop = System.currentTimeMillis() - lastLoopTime;
                    float targetIntervalMs = (float)1000 / (float)targetFps;
                    long sleepDuration = (long)(targetIntervalMs - (float)timeSinceLastLoop);
                    sleepDuration = sleepDuration >= 0L ? sleepDuration : 0L;
                    Thread.sleep(sleepDuration);
                } else if (playTime > 0L) {
                    // keep video in sync with the audio clock
                    if (playTime - currentTime > 33000L) {
                        // Video is more than 33 ms behind: one frame period is skipped without
                        // decoding. The pass still decodes at the new time after the sleep.
                        // Example: audio at 1,100,000 and video at 1,000,000 moves video to
                        // 1,033,333.
                        LELogcat.Log(1, tag, (new StringBuilder("drop frame, audioTime:")).append(playTime).append(" mCurrentTime:").append(currentTime).toString());
                        advanceTime(targetFps);
                        Thread.sleep(33L);
                    } else if (currentTime - playTime > 33000L) {
                        // Video is more than 33 ms ahead: it only sleeps, and still decodes this
                        // frame afterwards.
                        LELogcat.Log(1, tag, (new StringBuilder("wait audio, audioTime:")).append(playTime).append(" mCurrentTime:").append(currentTime).toString());
                        Thread.sleep(33L);
                    }
                }
            } catch (InterruptedException ex) {
                String TAG = tag;
                StringBuilder message = (new StringBuilder("failed to sleep: "));
                String errorText = String.valueOf(ex);
                LELogcat.Log(4, TAG, message.append(errorText).toString());
            }
            lastLoopTime = System.currentTimeMillis();
            // Checked again because the sleep above may have overlapped a state change or a new
            // command.
            if (!isState(MediaEngineState.STARTED) || !eventQueue.items.isEmpty()) {
                return;
            }
            VEFrameLite processedFrame;
            // Example: with a range end of 5,000,000, a currentTime of exactly 5,000,000 already
            // ends playback.
            if (currentTime >= seekOptions) {
                sendEndOfStream(true);
                String TAG1 = tag;
                StringBuilder message1 = (new StringBuilder("send eos frame because of current time("));
                String currentText = String.valueOf(currentTime);
                StringBuilder message2 = message1.append(currentText).append(") > end time(");
                String endText = String.valueOf(seekOptions);
                LELogcat.Log(2, TAG1, message2.append(endText).append(")").toString());
                return;
            }
            // A gap with no clip is stepped over at 30 fps or targetFps, so the loop keeps moving
            // toward the range end.
            MediaClip mediaClip = session.sourceTable.findVideoClipByTime(currentTime);
            if (mediaClip == null) {
                LELogcat.Log(3, tag, "clip is null");
                int fps;
                if (!isByFps) {
                    fps = 30;
                } else {
                    fps = targetFps;
                }
                advanceTime(fps);
                continue;
            }
            // In image mode time does not advance, so after the first frame the same time is
            // redrawn only while the clip is selected. The pacing sleep still runs on every pass.
            if (decodeMode == DecodeType.VE_DECODE_PLAY_IMAGE && currentTime == previousTime && !mediaClip.selected) {
                continue;
            }
            int frameCount;
            // frameCount is later passed as the fps argument of advanceTime when not pacing by
            // fps; -1 there falls back to 33,333 µs.
            if (mediaClip.frameCount < 0) {
                frameCount = -1;
            } else {
                frameCount = mediaClip.frameCount;
            }
            // Decoders are keyed by instanceId, which lets onRelease free exactly this instance's
            // decoders.
            com.ss.android.vesdklite.editor.decode.VEBaseDecoder videoDecoder = DecodeStrategyCenter.getInstance().createVideoDecoder(instanceId, mediaClip, session, decodeMode, currentTime);
            if (videoDecoder == null) {
                LELogcat.Log(4, tag, "video decoder is null");
                int fps;
                if (!isByFps) {
                    fps = frameCount;
                } else {
                    fps = targetFps;
                }
                advanceTime(fps);
                continue;
            }
            if (!reportedClips.contains(mediaClip.path)) {
                String DecodeModeName = decodeMode.name();
                String TAG2 = tag;
                StringBuilder message3 = (new StringBuilder("decodeMode = "));
                String modeText = String.valueOf(DecodeModeName);
                LELogcat.Log(2, TAG2, message3.append(modeText).toString());
                DecoderReporter.report(DecodeModeName, videoDecoder.mDecoderClass, "Editor");
                reportedClips.add(mediaClip.path);
            }
            // A decoder that failed to configure ends playback with a notified end-of-stream;
            // compile mode also reports the failure to the time source.
            if (!videoDecoder.isReady()) {
                sendEndOfStream(true);
                LELogcat.Log(4, tag, "send eos frame because of videoDecoder is config failed");
                if (decodeMode == DecodeType.VE_DECODE_COMPILE) {
                    session.timeSource.sendMessage(8199, 0.0F, "getVideoDecoderByTime faild");
                }
                return;
            }
            // Switching clips frees the previous decoder and positions the new one at currentTime
            // as a final seek before decoding.
            if (videoDecoder != currentDecoder) {
                DecodeStrategyCenter.getInstance().removeDecoder(currentDecoder);
                videoDecoder.seekDecoder(currentTime, EngineSeekState.TE_ENGINE_LAST_SEEK);
                currentDecoder = videoDecoder;
            }
            long startDecodeTime = System.currentTimeMillis();
            TimeCostWatcher.durations.put("startVideoDecode", Long.valueOf(startDecodeTime));
            VEFrameLite videoFrame = videoDecoder.getNextVideoFrame(currentTime);
            long endDecodeTime = System.currentTimeMillis();
            if (TimeCostWatcher.durations.containsKey("startVideoDecode")) {
                long durationMs = endDecodeTime - ((Long)TimeCostWatcher.durations.get("startVideoDecode")).longValue();
                if (durationMs > TimeCostWatcher.MIN_DELAY_MS) {
                    LELogcat.Log(1, "VETimeCostWatcher", (new StringBuilder("video decode time: ")).append(durationMs).toString());
                }
            }
            // No time advance here, so the next pass retries the same currentTime.
            if (videoFrame == null) {
                if (decodeMode == DecodeType.VE_DECODE_COMPILE) {
                    session.timeSource.sendMessage(8200, 0.0F, "getNextVideoFrame faild");
                }
                LELogcat.Log(4, tag, "videoFrame is null");
                continue;
            }
            if (playbackTracker != null) {
                playbackTracker.checkReport(mediaClip.startOffset);
            }
            // Example in compile mode: a range start of 2,000,000 and a currentTime of 2,033,333
            // give pts 33,333. Image frames always carry pts 0.
            if (decodeMode == DecodeType.VE_DECODE_PLAY_IMAGE) {
                videoFrame.mPts = 0L;
            } else {
                videoFrame.mPts = currentTime - ptsOffset;
            }
            // A frame without a valid texture is skipped, and time advances as for a normal frame.
            if (videoFrame.mTexture <= 0) {
                int fps;
                if (!isByFps) {
                    fps = frameCount;
                } else {
                    fps = targetFps;
                }
                advanceTime(fps);
                LELogcat.Log(4, tag, "videoFrame handle error");
                continue;
            }
            // effectStart feeds effectTimer, while the durations map entry feeds the slow-step
            // log; both measure the same applyEffect call.
            long effectStart = System.currentTimeMillis();
            startDecodeTime = System.currentTimeMillis();
            TimeCostWatcher.durations.put("startEffect", Long.valueOf(startDecodeTime));
            processedFrame = applyEffect(videoFrame, currentTime, mediaClip);
            endDecodeTime = System.currentTimeMillis();
            if (TimeCostWatcher.durations.containsKey("startEffect")) {
                long durationMs = endDecodeTime - ((Long)TimeCostWatcher.durations.get("startEffect")).longValue();
                if (durationMs > TimeCostWatcher.SHORT_DELAY_MS) {
                    LELogcat.Log(1, "VETimeCostWatcher", (new StringBuilder("effect time: ")).append(durationMs).toString());
                }
            }
            if (effectTimer != null) {
                long effectMs = System.currentTimeMillis() - effectStart;
                effectTimer.onFrame(false, effectMs, mediaClip.startOffset);
            }
            // A failed send means the state changed or a command is pending, so the loop stops
            // instead of advancing.
            if (sendFrame(processedFrame) != 0) {
                return;
            }
            LELogcat.Log(1, tag, (new StringBuilder("send frame to queue, isByFPS: ")).append(isByFps).append(", handle: ").append(processedFrame.mTexture).append(", time: ").append(currentTime).toString());
            // Time advances only after a successful send, so a frame is never skipped without
            // being queued.
            advanceTime(isByFps ? targetFps : frameCount);
        }
    }

    /**
     * Lazily creates the EGL context from the session's shared context and makes it current on
     * this thread. It also creates the renderer, resolution and effect processor, then resets the
     * position to the range start. Members already set are kept, and onRelease nulls them so the
     * next prepare builds them again.
     */
    @Override
    public final void onPrepare() {
        if (eglContext == null && session != null) {
            LELogcat.Log(2, tag, "video decoder initEgl...");
            eglContext = session.getSharedContext();
            eglContext.init();
            eglContext.makeCurrent();
        }
        if (frameRenderer == null) {
            frameRenderer = new MvpRenderer();
            frameRenderer.loadProgram();
        }
        if (resolution == null) {
            resolution = session.sourceTable.outputResolution;
        }
        if (effectProcessor == null) {
            effectProcessor = new VideoEffectRenderer(session);
            effectProcessor.setDecodeMode(decodeMode);
        }
        // previousTime -1 ensures that the first image-mode pass never matches currentTime and so
        // draws a frame.
        previousTime = -1;
        currentTime = session.sourceTable.rangeStartTime;
        seekTimestamp = session.sourceTable.rangeStartTime;
        seekOptions = session.sourceTable.rangeEndTime;
        // useClipResolution is the table's image-mode flag, as in onPlay.
        if (session.sourceTable.useClipResolution || targetFps > 0) {
            isByFps = true;
        } else {
            isByFps = false;
        }
        // Only a negative targetFps is replaced here; a targetFps of 0 is raised to 30 at the
        // start of onPlay.
        if (isByFps && targetFps < 0) {
            targetFps = 30;
        }
        LELogcat.Log(2, tag, (new StringBuilder("isByFps = ")).append(isByFps).append(", targetFps = ").append(targetFps).append(", mSequenceStartTime: ").append(seekTimestamp).append(", mSequenceEndTime: ").append(seekOptions).toString());
        if (DecodeType.VE_DECODE_COMPILE == decodeMode) {
            ptsOffset = seekTimestamp;
        }
        if (playbackTracker != null) {
            playbackTracker.startTime = System.currentTimeMillis();
            playbackTracker.reset();
        }
    }

    /**
     * Everything runs under the command's lock, whose holder is woken by the final notify only
     * after the decoders, queues, GL objects and stats are handled.
     */
    @Override
    public final void onRelease(VideoCommand commandUnit) {
        Object lock = commandUnit.params.lock;
        synchronized (lock) {
            DecodeStrategyCenter.getInstance().releaseDecoders(instanceId);
            // Get-image mode does not use the frame queues here, so they and their textures are
            // left alone.
            if (decodeMode != DecodeType.VE_DECODE_GETIMAGE) {
                // wake up anyone still waiting on queued frames
                if (session.videoFrameQueue != null) {
                    // Each queued frame's waiter is signalled before the clear, so no consumer
                    // stays blocked on a frame that will never be delivered.
                    for (VEFrameLite frame : session.videoFrameQueue) {
                        if (frame.mSyncObject != null) {
                            frame.mSyncObject.signal();
                        }
                    }
                    session.videoFrameQueue.clear();
                }
                if (session.freeFrameQueue != null) {
                    for (VEFrameLite frame : session.freeFrameQueue) {
                        if (frame.mSyncObject != null) {
                            frame.mSyncObject.signal();
                        }
                    }
                    session.freeFrameQueue.clear();
                }
                if (session.renderEnv != null) {
                    session.renderEnv.releaseAllTextures();
                }
            }
            // The renderer and effect processor are released before the EGL context, while their
            // GL objects still have a context.
            GLBaseRender renderer = frameRenderer;
            if (renderer != null) {
                renderer.release();
                frameRenderer = null;
            }
            VideoEffectRenderer effects = effectProcessor;
            if (effects != null) {
                effects.release();
                effectProcessor = null;
            }
            EglCore egl = eglContext;
            if (egl != null) {
                egl.release();
                eglContext = null;
            }
            // Pending commands are dropped, since they would act on released resources.
            eventQueue.items.clear();
            if (playbackTracker != null) {
                DecoderReporter.reportFrameRateSamples(decodeMode, playbackTracker.samples);
            }
            if (decodeTimer != null) {
                DecoderReporter.reportFrameTimes(decodeMode, decodeTimer.frameRates, true);
            }
            if (effectTimer != null) {
                DecoderReporter.reportFrameTimes(decodeMode, effectTimer.frameRates, false);
            }
            lock.notify();
        }
    }

    /**
     * Seeks the decoder to params.timestamp, given in milliseconds, using the seek mode in
     * params.intArg. When params.flag is set it also decodes one frame. That frame is queued in
     * play modes, or read back to params.bufferProcessor in get-image mode. Whatever path is
     * taken, params.extra is notified at the end when non-null.
     */
    @Override
    public final void onSeekTask(VideoCommand commandUnit) {
        if (playbackTracker != null) {
            playbackTracker.reset();
        }
        if (decodeTimer != null) {
            decodeTimer.decodeType = decodeMode;
        }
        seek: {
            // Breaking out of the labelled block skips all seek work but still reaches the
            // completion notify below.
            if (eglContext == null) {
                LELogcat.Log(4, tag, "please init egl first");
                break seek;
            }
            long startT = System.currentTimeMillis();
            TimeCostWatcher.durations.put("startVideoSeek", Long.valueOf(startT));
            long beginTs = System.currentTimeMillis();
            // Example: a timestamp of 1500 ms becomes 1,500,000 µs.
            long timeUs = commandUnit.params.timestamp * 1000L;
            int modeNo = commandUnit.params.intArg;
            EngineSeekState seekState = EngineSeekState.values[modeNo];
            boolean getImageFlag = commandUnit.params.flag;
            LELogcat.Log(2, tag, "seek video time: " + timeUs + ", mode: " + seekState);
            boolean enableRenderFeedback = LEBundle.nativeGetBool(commandUnit.bundle.handle, "ReportRenderDone");
            BufferProcessor imageCallback = (BufferProcessor) commandUnit.params.bufferProcessor;
            // In this handler params.payload carries the requested output resolution, which is
            // modified in place below.
            VEResolution res = (VEResolution) commandUnit.params.payload;
            MediaClip mediaClip = session.sourceTable.findVideoClipByTime(timeUs);
            com.ss.android.vesdklite.editor.decode.VEBaseDecoder videoDecoder = DecodeStrategyCenter.getInstance().createVideoDecoder(instanceId, mediaClip, session, decodeMode, timeUs);
            if (videoDecoder == null) {
                LELogcat.Log(4, tag, "can't find decoder when seek!");
                if (decodeMode == DecodeType.VE_DECODE_GETIMAGE) {
                    // With no decoder, a get-image caller still receives a zero-filled buffer of
                    // width × height × 4 bytes; for 1280×720 that is 3,686,400 bytes.
                    imageCallback.process(ByteBuffer.allocate(res.mWidth * res.mHeight * 4), (int)commandUnit.params.timestamp, res.mWidth, res.mHeight, eventQueue.items.isEmpty());
                }
            } else {
                if (videoDecoder != currentDecoder) {
                    DecodeStrategyCenter.getInstance().removeDecoder(currentDecoder);
                    currentDecoder = videoDecoder;
                }
                // The decoder is seeked to the requested time before any mode-specific adjustment
                // of timeUs.
                videoDecoder.seekDecoder(timeUs, seekState);
                if (seekState == EngineSeekState.TE_ENGINE_LAST_SEEK) {
                    boolean isGetImage = (decodeMode == DecodeType.VE_DECODE_GETIMAGE);
                    // A final seek in play modes drops frames queued before the seek, signalling
                    // their waiters and releasing their textures so that stale images are not
                    // shown.
                    if (!isGetImage) {
                        for (VEFrameLite frame : session.videoFrameQueue) {
                            FrameSync frameSync = frame.mSyncObject;
                            if (frameSync != null) {
                                frameSync.signal();
                            }
                            session.renderEnv.releaseTexture(frame.mTexture);
                        }
                        session.videoFrameQueue.clear();
                    }
                } else if (seekState == EngineSeekState.TE_ENGINE_SEEK_ON_GOING) {
                    // move at most 100ms towards the target while seeking is ongoing
                    long sampleTime;
                    // Example: at currentTime 0 and target 500,000, the sample is 400,000. At
                    // currentTime 1,000,000 and target 200,000, it is 300,000. If currentTime is
                    // already within 100,000 of the target on the near side, it stays put.
                    if (currentTime < timeUs) {
                        sampleTime = Math.max(currentTime, timeUs - 100000L);
                    } else {
                        sampleTime = Math.min(currentTime, timeUs + 100000L);
                    }
                    timeUs = sampleTime;
                } else if (seekState == EngineSeekState.TE_ENGINE_SEEK_I_Frame_CLOSET) {
                    // Snaps the time to the key frame before the target, as reported by the
                    // decoder.
                    timeUs = videoDecoder.getPreviousIFrameStreamingTime(timeUs);
                }
                // After this, advanceTime leaves currentTime one frame past the seek time, so
                // playback resumes with the frame after the one decoded below.
                currentTime = timeUs;
                int frameCount;
                if (mediaClip.frameCount < 0) {
                    frameCount = -1;
                } else {
                    frameCount = mediaClip.frameCount;
                }
                advanceTime(isByFps ? targetFps : frameCount);
                // The end-of-stream marker is sent without the play-end event.
                sendEndOfStream(false);
                // The decode uses timeUs, the seek time, not the already advanced currentTime.
                if (getImageFlag) {
                    VEFrameLite rawFrame= videoDecoder.getNextVideoFrame(timeUs);
                    if (rawFrame == null) {
                        LELogcat.Log(4, tag, "decode frame failed!! frame is null");
                        if (decodeMode == DecodeType.VE_DECODE_GETIMAGE) {
                            imageCallback.process(ByteBuffer.allocate(res.mWidth * res.mHeight * 4), (int)commandUnit.params.timestamp, res.mWidth, res.mHeight, eventQueue.items.isEmpty());
                        }
                        break seek;
                    }
                    // The seek mode is stamped on the frame; a last-seek value lets offerFrame
                    // keep trying even while commands are pending.
                    rawFrame.isSeeking = seekState.ordinal();
                    rawFrame.reportRenderDone = enableRenderFeedback;
                    long startT2 = System.currentTimeMillis();
                    VEFrameLite renderedFrame = applyEffect(rawFrame, rawFrame.mPts, mediaClip);
                    if (decodeTimer != null) {
                        long deltaT = System.currentTimeMillis() - startT2;
                        decodeTimer.onFrame(true, deltaT, mediaClip.startOffset);
                    }
                    // Play modes queue the frame while the state is SEEKING; image-mode play
                    // queues it too, with pts left as decoded.
                    if (decodeMode == DecodeType.VE_DECODE_PLAY_VIDEO || decodeMode == DecodeType.VE_DECODE_PLAY_IMAGE) {
                        LELogcat.Log(1, tag, "sendFrameToQueue pts: " + renderedFrame.mPts + ", frameTexID: " + renderedFrame.mTexture);
                        offerFrame(renderedFrame, session.videoFrameQueue, MediaEngineState.SEEKING);
                    } else if (decodeMode == DecodeType.VE_DECODE_GETIMAGE) {
                        long time1 = System.nanoTime();
                        if (decodeMode == DecodeType.VE_DECODE_PLAY_IMAGE) {
                            renderedFrame.mPts = 0L;
                        } else {
                            renderedFrame.mPts = timeUs;
                        }
                        TextureManager renderEnv = session.renderEnv;
                        if (frameRenderer == null) {
                            frameRenderer = new MvpRenderer();
                            frameRenderer.loadProgram();
                        }
                        // keep the frame's aspect ratio in the requested output size
                        if (renderedFrame.getRes().ratio() != res.ratio()) {
                            // Example: for a requested 600 wide and a frame ratio of 1.5, the
                            // height becomes 600 / 1.5 = 400.
                            res.mHeight = (int)(res.mWidth / renderedFrame.getRes().ratio());
                        }
                        // A scratch texture at the output size receives the drawn frame, and its
                        // pixels are then read into the buffer.
                        int texture = renderEnv.allocateTexture(res.mWidth, res.mHeight);
                        frameRenderer.setOutputSize(new VESize(renderedFrame.getRes()));
                        frameRenderer.setInputSize(new VESize(res));
                        frameRenderer.viewport = new int[]{0, 0, res.mWidth, res.mHeight};
                        frameRenderer.getTextureIndexFromArray(new int[]{renderedFrame.mTexture}, texture);
                        ByteBuffer buffer = BufferConverter.readPixels(texture, res.mWidth, res.mHeight);
                        // The callback gets pts in milliseconds. Its last argument is true when no
                        // further command is pending, and the log below labels it isEnd.
                        imageCallback.process(buffer,(int)(renderedFrame.mPts / 1000L), res.mWidth, res.mHeight, eventQueue.items.isEmpty());
                        LELogcat.Log(2, tag, "getFrameAndCallback, time: " + renderedFrame.mPts + ", isEnd: " + eventQueue.items.isEmpty());
                        // Both the decoded texture and the scratch texture are freed once the
                        // pixels are in the buffer.
                        renderEnv.releaseTexture(renderedFrame.mTexture);
                        renderEnv.releaseTexture(texture);
                        LELogcat.Log(1, tag, "getFrameAndCallback cost: " + ((System.nanoTime() - time1) / 1000000L));
                    }
                }
                long latency = System.currentTimeMillis() - beginTs;
                // A latency that rounds to 0 ms is not reported.
                if (latency != 0L) {
                    try {
                        JSONObject event = new JSONObject();
                        event.put(" seek latency", latency);
                        LiteEditorEventReporter.report("velite_event_editor_seek_latency", event, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                long endT = System.currentTimeMillis();
                if (TimeCostWatcher.durations.containsKey("startVideoSeek")) {
                    long deltaT = endT - ((Long)TimeCostWatcher.durations.get("startVideoSeek")).longValue();
                    if (deltaT > TimeCostWatcher.MIN_DELAY_MS) {
                        LELogcat.Log(1, "VETimeCostWatcher", (new StringBuilder("video decode time: ")).append(deltaT).toString());
                    }
                }
            }
        }
        // Wakes a caller waiting on params.extra; this runs after both early breaks as well.
        Object doneLock = commandUnit.params.extra;
        if (doneLock != null) {
            synchronized (doneLock) {
                doneLock.notify();
            }
        }
    }

    @Override
    public final void onPauseTask(VideoCommand commandUnit) {
        // previousTime -1 lets image mode draw again after resume. lastLoopTime 0 makes the first
        // pacing sleep clamp to zero.
        super.onPauseTask(commandUnit);
        previousTime = -1;
        lastLoopTime = 0;
    }

    /**
     * Each instance gets a random id under which its decoders are created and later released.
     */
    public VideoInput() {
        tag = "VEVideoInput";
        instanceId = UUID.randomUUID().toString();
        decodeTimer = new FrameTimeSampler(30L);
        effectTimer = new FrameTimeSampler(150L);
        playbackTracker = new FrameRateSampler();
    }
}
