/*
 * Runs the preview render loop: onPlay takes decoded texture frames from the EncodeSession's
 * videoFrameQueue, waits on each frame's GPU sync object, paces it against time elapsed since play
 * and the session's lastTimestamp, draws it with MvpRenderer onto a window or pbuffer EGL surface,
 * and sends first-frame, seek and render-done messages through timeSource. Commands on eventQueue,
 * such as surface changes, snapshot requests, pause and release, end the loop and are handled by
 * onTaskDone, onFrameRequest, onPauseTask and onRelease. getDisplayImage and pause block their
 * caller on a lock until the matching handler notifies it. Recent frames stay in pendingFrames,
 * their textures going back to the session's pool on overflow or release.
 */
package app.feed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Build;
import android.view.Surface;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VESize;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoOutput extends EventThread {
    /**
     * Region drawFrame passes for the on-screen viewport; null draws with the renderer's default
     * viewport.
     */
    public VideoRegion cacheFrameCtx;

    /**
     * Most recent frame taken from the queue; redrawn onto a newly added surface and read back by
     * onFrameRequest for snapshots.
     */
    public VEFrameLite lastFrame;

    public MvpRenderer frameRenderer;

    public EglSurface outputSurfaceHolder;

    public Surface surface;

    /**
     * Target size for drawing, updated by setSurfaceSize and SET_SURFACE; nothing is drawn to the
     * surface while it is not valid.
     */
    public VEResolution surfaceSize = new VEResolution(720, 1280);

    /**
     * -99999 means no frame drawn since play(); otherwise the pts of the last drawn frame, from
     * which the next frame's delay is taken.
     */
    public long lastPts = -99999;

    /**
     * Wall-clock time in microseconds captured by play(); onPlay subtracts it to get elapsed
     * playback time.
     */
    public long clockBaseUs = -99999;

    /**
     * Long.MIN_VALUE until the first draw after play(); then used to keep draws at least 33 ms
     * apart.
     */
    public long lastDrawTimeMs = Long.MIN_VALUE;

    /**
     * Set once a frame is drawn with a surface attached; gates the "first Frame" message and the
     * wake-up on videoSource.lock.
     */
    public boolean firstFrameShown;

    /**
     * Set after the first drawn frame whether or not a surface was attached; "first Frame without
     * surface" is sent at that moment only if the surface was null.
     */
    public boolean firstFrameSent;

    /**
     * EGL context shared with the video source, fetched in onPrepare; while it is null most output
     * methods return early.
     */
    public EglCore cacheTarget;

    public EncodeSession videoSource;
    /**
     * Scheduled presentation time in microseconds since clockBaseUs; -99999 until the first paced
     * frame sets it to the elapsed time then.
     */
    public long frameDelayUs = -99999;

    /**
     * Monitor pairing getDisplayImage's wait with onFrameRequest's notify.
     */
    public Object getImageLock = new Object();

    public FrameRateCounter frameRateStats = new FrameRateCounter();

    /**
     * Any nonzero config value enables it; when off, drawFrame calls glFinish for every frame.
     */
    public final boolean useGlSync;
    /**
     * How many frames pendingFrames keeps before recycling the oldest; the config default is 0.
     */
    public final int textureCacheSize;

    public VideoOutput(Surface surl) {
        super();
        this.tag = "VEVideoOutput";
        this.surface = surl;
        LELogcat.Log(3, this.tag, "VEVideoOutput created! surface: " + surl);
        useGlSync = VeConfigStore.getInstance().getInt("velite_editor_gl_sync_type", 0) != 0;
        textureCacheSize = VeConfigStore.getInstance().getInt("velite_editor_texture_cache_size", 0);
    }

    /**
     * Sets up frameRenderer for one frame with centre-inside scaling: the frame's resolution goes
     * to setOutputSize and the target size to setInputSize. drawFrame calls this with
     * needUpdateTexture true and resultId -1; onFrameRequest passes false with a pool texture as
     * resultId, which selects getTextureIndexFromArray.
     */
    private void renderFrame(VideoRegion region, boolean[] flip, VEFrameLite frame, VESize outputSize, int resultId, boolean needUpdateTexture) {
        if (frameRenderer == null) {
            return;
        }
        if (!outputSize.isValid()) {
            return;
        }
        frameRenderer.setScaleType(RenderScaleType.CENTER_INSIDE);
        // The flip array is copied, so later changes to the caller's array do not reach the
        // renderer.
        frameRenderer.setFlip(new boolean[]{flip[0], flip[1]});
        frameRenderer.setOutputSize(new VESize(frame.getRes().mWidth, frame.getRes().mHeight));
        frameRenderer.setInputSize(outputSize);
        if (region != null) {
            // GL puts y = 0 at the bottom, so the region's top offset becomes a bottom offset:
            // output height 1280 and a region 720 high at pointY 100 give y = 1280 - 720 - 100 =
            // 460.
            frameRenderer.viewport = new int[]{region.pointX, outputSize.height - region.height - region.pointY, region.width, region.height};
            if (needUpdateTexture) {
                frameRenderer.getTextureIndex(frame.mTexture);
            } else {
                frameRenderer.getTextureIndexFromArray(new int[]{frame.mTexture}, resultId);
            }
        } else {
            frameRenderer.viewport = null;
            int mTexture = frame.mTexture;
            if (needUpdateTexture) {
                frameRenderer.getTextureIndex(mTexture);
            } else {
                frameRenderer.getTextureIndexFromArray(new int[]{mTexture}, resultId);
            }
        }
    }

    /**
     * Copies the frame on display into image. Playback is paused first so the render loop yields
     * to the queued command, then resumed if it had been playing. Returns 0, or -1 with no EGL
     * context or when interrupted while waiting; the interrupt path returns before playback is
     * resumed.
     */
    public final synchronized int getDisplayImage(Bitmap image) {
        LELogcat.Log(2, this.tag, "getDisplayImage...");

        if (this.cacheTarget == null) {
            return -1;
        }

        boolean needPlay = false;
        if (isState(MediaEngineState.STARTED)) {
            pause();
            needPlay = true;
            LELogcat.Log(2, this.tag, "need pause...");
        }

        // The command is queued and waited on while holding getImageLock; onFrameRequest needs the
        // same lock to notify, so its notify cannot come before this wait, and the wait only
        // returns once onFrameRequest leaves the lock with the bitmap filled.
        synchronized (this.getImageLock) {
            CommandType event_type = CommandType.GET_DISPLAY_IMAGE;
            VideoCommand eventItem = new VideoCommand(event_type);
            eventItem.params.payload = image;
            eventQueue.enqueue(eventItem, false);
            try {
                this.getImageLock.wait();
                LELogcat.Log(1, this.tag, "mGetImageLock.wait();");
            } catch (InterruptedException e) {
                e.printStackTrace();
                return -1;
            }
        }

        if (needPlay) {
            play();
            LELogcat.Log(2, this.tag, "play over...");
        }
        return 0;
    }

    private void drawFrame(VEFrameLite frame) {
        // Surface drawing flips with {false, true}, while snapshots in onFrameRequest use no flip.
        boolean[] flip = new boolean[]{false, true};
        VESize outputSize = new VESize(this.surfaceSize.mWidth, this.surfaceSize.mHeight);
        renderFrame(this.cacheFrameCtx, flip, frame, outputSize, -1, true);

        // glFinish blocks until the GPU has finished drawing, so a frame that reports render done
        // is complete before the message goes out; with GL sync off every frame is finished this
        // way.
        if (frame.reportRenderDone || !useGlSync) {
            GLES20.glFinish();
        }
    }

    /** The preview surface changed size: the same as setSurfaceSize. */
    public final void updateSurfaceSize(VEResolution size) {
        setSurfaceSize(size);
    }

    public final void setSurfaceSize(VEResolution size) {
        // Values are copied into the existing surfaceSize rather than keeping the caller's object.
        this.surfaceSize.mWidth = size.mWidth;
        this.surfaceSize.mHeight = size.mHeight;
        LELogcat.Log(2, this.tag, "setSurfaceSize width: " + this.surfaceSize.mWidth + ", height: " + this.surfaceSize.mHeight);
    }

    @Override
    public final void onPlay() {

        // Stats restart with each play so one report covers one playback run.
        if (this.frameRateStats != null) {
            this.frameRateStats.reset();
        }

        if (this.cacheTarget == null) {
            return;
        }

        // The loop ends as soon as the state leaves STARTED, the thread is interrupted or a
        // command is queued, so commands are handled between frames.
        while (isState(MediaEngineState.STARTED) && !Thread.interrupted() && eventQueue.events.size() == 0) {
            VEFrameLite frame;
            // Made current on every pass because surface commands can replace outputSurfaceHolder
            // between passes.
            this.outputSurfaceHolder.makeCurrent();
            long startTime = System.currentTimeMillis();
            TimeCostWatcher.durations.put("startVideoRender", startTime);
            try {
                // The 50 ms timeout returns null while no frame is ready, so the loop conditions
                // are rechecked at least that often.
                frame = this.videoSource.videoFrameQueue.poll(50L, TimeUnit.MILLISECONDS);
                if (frame == null) {
                    continue;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Setting the interrupt flag again lets Thread.interrupted() in the loop condition
                // see it and end the loop.
                Thread.currentThread().interrupt();
                continue;
            }
            // Only frames with a texture id above 0 are synchronized, queued and drawn.
            if (frame.mTexture > 0) {
                if (frame.mSyncObject != null) {
                    // The wait orders this context's drawing after the GPU work that produced the
                    // texture; the sync object is deleted afterwards either way.
                    int ret = frame.mSyncObject.waitSync();
                    if (ret < 0) {
                        LELogcat.Log(1, this.tag, "gpu sync block failed ret: " + ret);
                    } else {
                        LELogcat.Log(1, this.tag, "gpu sync block time: " + ret + "ms");
                    }
                    frame.mSyncObject.deleteSync();
                }
                this.pendingFrames.add(frame);
                // pendingFrames keeps at most textureCacheSize frames: with a size of 2, the third
                // arrival returns the oldest frame's texture to the pool.
                if (pendingFrames.size() > textureCacheSize) {
                    VEFrameLite texture = this.pendingFrames.remove();
                    this.videoSource.renderEnv.recycleTexture(texture.mTexture);
                }
                this.lastFrame = frame;

                // Retries through continue until the frame is due, then draws it once and breaks;
                // a state change or a queued command leaves without drawing.
                while (isState(MediaEngineState.STARTED) && eventQueue.events.size() == 0) {
                    try {
                        // Image-mode frames skip all pacing and are drawn at once.
                        if (this.decodeMode != DecodeType.VE_DECODE_PLAY_IMAGE) {
                            long delay = 0;

                            long videoTime, audioTime;
                            long tempVideoTime;
                            videoTime = this.videoSource.lastTimestamp.get();
                            // A non-seeking frame that arrives after the first frame was shown,
                            // while lastTimestamp is still negative, waits 10 ms at a time in the
                            // else branch. Seeking frames and frames before the first one was
                            // shown go straight through; only non-seeking frames with a timestamp
                            // of 0 or more are paced below.
                            if (videoTime >= 0 || (frame.isSeeking >= 0 || !this.firstFrameShown)) {
                                if (frame.isSeeking < 0 && videoTime >= 0) {
                                    tempVideoTime = frame.mPts;

                                    long tempDelay = 0;
                                    if (this.lastPts != -99999) {
                                        // Delay starts as the pts gap to the last drawn frame,
                                        // e.g. 1,033,333 after 1,000,000 gives 33,333; it stays 0
                                        // for the first frame after play().
                                        tempDelay = tempVideoTime - this.lastPts;
                                    }

                                    // the frame is only paced by a delay corrected against the audio clock
                                    if (this.videoSource != null && this.videoSource.lastTimestamp.get() >= 0L) {
                                        audioTime = this.videoSource.lastTimestamp.get();
                                        if (audioTime == -99999L) {
                                            LELogcat.Log(2, this.tag, "audioTime is TE_NOPTS_VALUE!");
                                        } else {
                                            // paddingTime is how far this pts runs ahead of
                                            // lastTimestamp, and margin clamps the base delay to
                                            // 40,000..100,000, so 33,333 becomes 40,000. Padding
                                            // -50,000 then gives max(0, 33,333 - 50,000) = 0 and
                                            // the frame is drawn at once; padding +60,000 with a
                                            // base of at most 150,000 stretches it to 33,333 * 1.5
                                            // = 49,999, while a base over 150,000 adds the full
                                            // padding. Inside the margin the base delay is kept,
                                            // and a gap of 100,000,000 or more skips the
                                            // correction.
                                            long paddingTime = tempVideoTime - audioTime;
                                            long margin = Math.max(40000, Math.min(100000, tempDelay));

                                            if (Math.abs(paddingTime) < 100000000) {

                                                if (paddingTime <= -margin) {
                                                    tempDelay = Math.max(0, tempDelay + paddingTime);
                                                } else if ((paddingTime >= margin & tempDelay > 150000)) {
                                                    tempDelay = tempDelay + paddingTime;
                                                } else if (paddingTime >= margin) {
                                                    tempDelay = (long) (tempDelay * 1.5);
                                                }
                                            }
                                            delay = tempDelay;
                                        }
                                    }

                                    long tempTime = System.currentTimeMillis();
                                    // Milliseconds times 1000 minus clockBaseUs gives microseconds
                                    // elapsed since play().
                                    tempTime = tempTime * 1000 - this.clockBaseUs;

                                    if (this.frameDelayUs == -99999) {
                                        this.frameDelayUs = tempTime;
                                    }

                                    // Not yet due: sleeps the remaining time but at most 10,000 µs
                                    // per pass and then rechecks, so queued commands are not held
                                    // up; 25,000 µs left gives a 10 ms sleep and another pass.
                                    if (tempTime < this.frameDelayUs + delay) {
                                        tempTime = Math.min(this.frameDelayUs + delay - tempTime, 10000);
                                        if (tempTime > 0) {
                                            Thread.sleep(tempTime / 1000);
                                            continue;
                                        }
                                    } else {
                                        // Due: the schedule advances by this frame's delay, and if
                                        // it trails elapsed time by more than 100 ms it jumps to
                                        // now, so a late stretch is not followed by a run of
                                        // frames drawn with no wait.
                                        this.frameDelayUs += delay;
                                        if (delay > 0 && tempTime - this.frameDelayUs > 100000) {
                                            this.frameDelayUs = tempTime;
                                        }
                                    }
                                }
                            } else {
                                Thread.sleep(10L);
                                continue;
                            }

                            if (this.lastDrawTimeMs != Long.MIN_VALUE) {
                                // Draws are spaced at least 33 ms apart, about 30 per second,
                                // whatever the pacing above allowed.
                                Thread.sleep(Math.max(33 - (System.currentTimeMillis() - this.lastDrawTimeMs), 0));
                            }
                        }
                    } catch (Exception e) {
                        // An interrupt in any of these sleeps lands here and is logged, and the
                        // frame is still drawn.
                        LELogcat.Log(2, this.tag, "sleep error: " + e);
                    }

                    LELogcat.Log(1, this.tag, "draw frame to surface: " + frame.mTexture + ", audioTime: " + this.videoSource.lastTimestamp.get());
                    // marks that we have displayed a frame.
                    this.lastPts = frame.mPts;
                    this.lastDrawTimeMs = System.currentTimeMillis();
                    // clipIdCounter receives the pts of the frame just drawn.
                    videoSource.sourceTable.clipIdCounter.set(frame.mPts);
                    // Without a valid size or a surface nothing is drawn, but the timing fields
                    // and messages below still update.
                    if (surfaceSize.isValid() && surface != null) {
                        this.drawFrame(frame);
                        this.outputSurfaceHolder.swapBuffers();
                    }

                    if (!firstFrameSent) {//notify the first frame has sent
                        if (surface == null) {
                            // Sent only when the first frame arrives with no surface attached.
                            this.videoSource.timeSource.sendMessage(4129, 0, "first Frame without surface");
                        }
                        firstFrameSent = true;
                    }

                    if (!firstFrameShown && surface != null) {
                        this.videoSource.timeSource.sendMessage(4097, 0, "first Frame");
                        this.firstFrameShown = true;
                        // Marks the source running and wakes one thread waiting on its lock.
                        this.videoSource.running = true;
                        synchronized (this.videoSource.lock) {
                            this.videoSource.lock.notify();
                        }
                    }

                    // isSeeking of 0 marks the frame that completes a seek; its pts is sent
                    // divided by 1000.
                    if (frame.isSeeking == 0) {
                        this.videoSource.timeSource.sendMessage(4101, frame.mPts / 1000, "last seek done");
                    }

                    // Seek frames reset the frame-rate stats instead of counting, so a seek does
                    // not skew them.
                    if (frame.isSeeking >= 0) {
                        this.frameRateStats.reset();
                    } else {
                        this.frameRateStats.onFrame(Long.MAX_VALUE);
                    }

                    if (frame.reportRenderDone) {
                        // Cleared before the message so it is sent once, even if the frame is
                        // later redrawn for a new surface.
                        frame.reportRenderDone = false;
                        this.videoSource.timeSource.sendMessage(4146, frame.clip.zIndex, "frame_render_done");
                    }

                    break;
                }

                long endTime = System.currentTimeMillis();
                // Logs the time from taking the frame to this point when it exceeds
                // TimeCostWatcher.MIN_DELAY_MS.
                if (TimeCostWatcher.durations.containsKey("startVideoRender")) {
                    long duration = endTime - TimeCostWatcher.durations.get("startVideoRender");
                    if (duration > TimeCostWatcher.MIN_DELAY_MS) {
                        LELogcat.Log(1, "VETimeCostWatcher", "video render time: " + duration);
                    }
                }
            }
        }

        // Reported only when the stats hold a nonzero avgFps; fps is written under avg_frame_rate
        // and avgFps under first_frame_rate.
        if (this.frameRateStats.avgFps != 0.0F) {
            float fps = this.frameRateStats.fps;
            float minFps = this.frameRateStats.minFps;
            float avgFps = this.frameRateStats.avgFps;
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("avg_frame_rate", fps);
                jsonObject.put("min_frame_rate", minFps);
                jsonObject.put("first_frame_rate", avgFps);
                LiteEditorEventReporter.report("velite_event_editor_preview_frame_rate", jsonObject, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onTaskDone(VideoCommand event) {
        super.onTaskDone(event);

        switch (event.type) {

            case ADD_SURFACE:
                // Replaces the EGL surface: a window surface for a non-null Surface, a pbuffer
                // otherwise; an IllegalArgumentException is logged and surface is updated
                // regardless.
                if (this.cacheTarget != null) {
                    Surface currentSurface = (Surface) event.params.surface;
                    LELogcat.Log(2, this.tag, "setSurfaceForVideoOutput surface: " + currentSurface);
                    try {
                        if (this.outputSurfaceHolder != null) {
                            this.outputSurfaceHolder.release();
                        }

                        if (currentSurface != null) {
                            this.outputSurfaceHolder = new WindowSurface(this.cacheTarget, currentSurface);
                        } else {
                            this.outputSurfaceHolder = new PbufferSurface(this.cacheTarget);
                        }
                    } catch (IllegalArgumentException e3) {
                        LELogcat.Log(4, this.tag, "set surface for output failed! e: " + e3.getMessage());
                    }
                    this.surface = currentSurface;
                    // The last frame is redrawn at once so a new surface shows a picture before
                    // the next frame arrives, and this may count as the first frame shown.
                    if (this.surface != null && this.lastFrame != null && this.lastFrame.mTexture > 0) {
                        LELogcat.Log(2, this.tag, "draw catch frame! isFirstFrame: " + this.firstFrameShown);
                        this.outputSurfaceHolder.makeCurrent();
                        drawFrame(this.lastFrame);
                        if (!firstFrameShown) {
                            if (surface != null) {
                                this.videoSource.timeSource.sendMessage(4097, 0, "first Frame");
                                this.videoSource.running = true;
                                synchronized (this.videoSource.lock) {
                                    this.videoSource.lock.notify();
                                }
                                this.firstFrameShown = true;
                            } else {
                                this.videoSource.timeSource.sendMessage(4129, 0, "first Frame without surface");
                            }
                        }

                        this.outputSurfaceHolder.swapBuffers();
                    }
                }
                break;

            case SET_SURFACE:
                Surface currentSurface = (Surface) event.params.surface;
                int width = event.bundle.getInt("Width");
                int height = event.bundle.getInt("Height");

                if (this.cacheTarget != null) {
                    LELogcat.Log(2, this.tag, "setSurfaceImply: " + currentSurface + ", size: " + width + "x" + height);
                    // The EGL surface is rebuilt only for a different Surface object; a size
                    // change alone just updates surfaceSize.
                    if (this.surface != currentSurface) {
                        try {
                            if (this.outputSurfaceHolder != null) {
                                this.outputSurfaceHolder.release();
                            }
                            if (currentSurface == null) {
                                this.outputSurfaceHolder = new PbufferSurface(this.cacheTarget);
                            } else {
                                this.outputSurfaceHolder = new WindowSurface(this.cacheTarget, currentSurface);
                            }
                        } catch (IllegalArgumentException e) {
                            LELogcat.Log(4, this.tag, "set surface for output failed! e: " + e.getMessage());
                        }
                    }
                    // On API level 27 the holder is not made current here; onPlay makes it current
                    // on every pass anyway.
                    if (Build.VERSION.SDK_INT != 27) {
                        this.outputSurfaceHolder.makeCurrent();
                    }
                    this.surface = currentSurface;
                    this.surfaceSize.mWidth = width;
                    this.surfaceSize.mHeight = height;

                }
                break;

        }

    }

    @Override
    public final void onPrepare() {
        // The shared context is fetched only once; later prepares reuse it.
        if (this.cacheTarget == null) {
            LELogcat.Log(2, this.tag, "video output initEgl...");

            this.cacheTarget = videoSource.getSharedContext();
        }

        if (this.surface != null) {
            this.outputSurfaceHolder = new WindowSurface(this.cacheTarget, this.surface);
        } else {
            this.outputSurfaceHolder = new PbufferSurface(this.cacheTarget);
        }

        // Recreated when onRelease left it null, and tied to videoSource.
        if (this.frameRateStats == null) {
            this.frameRateStats = new FrameRateCounter();
            this.frameRateStats.owner = videoSource;
        }

        // The context must be current before loadProgram creates GL objects.
        this.outputSurfaceHolder.makeCurrent();

        if (this.frameRenderer == null) {
            this.frameRenderer = new MvpRenderer();
            // A nonzero load result drops the renderer, after which renderFrame does nothing.
            if (this.frameRenderer.loadProgram() != 0) {
                this.frameRenderer.release();
                this.frameRenderer = null;
            }
        }
    }

    @Override
    public final void onRelease(VideoCommand event) {
        // Textures go back to the pool and the renderer and surface are released before the
        // context itself, then a waiter on queueLock is woken.
        synchronized (this.queueLock) {
            for (VEFrameLite frame : this.pendingFrames) {
                this.videoSource.renderEnv.recycleTexture(frame.mTexture);
            }
            pendingFrames.clear();
            if (this.frameRenderer != null) {
                this.frameRenderer.release();
                this.frameRenderer = null;
            }
            if (this.outputSurfaceHolder != null) {
                this.outputSurfaceHolder.release();
                this.outputSurfaceHolder = null;
            }
            if (this.cacheTarget != null) {
                this.cacheTarget.release();
                this.cacheTarget = null;
            }
            this.frameRateStats = null;
            this.queueLock.notify();
        }
    }

    @Override
    public final int play() {
        // Pacing state is reset so the next frame is drawn without waiting and the schedule
        // restarts from this moment.
        int result = super.play();
        this.lastPts = -99999;
        this.frameDelayUs = -99999;
        this.clockBaseUs = System.currentTimeMillis() * 1000;
        this.lastDrawTimeMs = Long.MIN_VALUE;
        return result;
    }

    @Override
    public final void onPauseTask(VideoCommand event) {
        synchronized (this.stateLock) {
            // Wakes pause(), which waits on stateLock after queuing its command.
            this.stateLock.notify();
        }
    }

    @Override
    public final void onFrameRequest(VideoCommand event) {
        synchronized (this.getImageLock) {
            this.getImageLock.notify();

            // With no context the waiter is already released and the bitmap is left untouched.
            if (cacheTarget == null) {
                return;
            }

            LELogcat.Log(2, this.tag, "mGetImageLock notify...");
            if (lastFrame != null) {
                Bitmap outputImage = (Bitmap) event.params.payload;
                // Renders lastFrame unflipped into a pool texture of the bitmap's size, reads its
                // pixels into the bitmap, then recycles the texture back to the pool.
                int result = videoSource.renderEnv.allocateTexture(outputImage.getWidth(), outputImage.getHeight());
                if (this.frameRenderer != null) {
                    boolean[] flip = new boolean[]{false, false};
                    VESize outputSize = new VESize(outputImage.getWidth(), outputImage.getHeight());
                    renderFrame(null, flip, lastFrame, outputSize, result, false);
                    outputImage.copyPixelsFromBuffer(BufferConverter.readPixels(result, outputImage.getWidth(), outputImage.getHeight()));
                }
                videoSource.renderEnv.recycleTexture(result);
            } else {
                LELogcat.Log(4, this.tag, "get catch frame failed");
            }
        }
    }

    @Override
    public final int pause() {
        LELogcat.Log(3, this.tag, "pause... queueSize: " + eventQueue.events.size());

        synchronized (this.stateLock) {
            // Setting PAUSED first makes onPlay's loops stop at their next check; the wait then
            // lasts until onPauseTask notifies or 2 s pass, and a timeout still returns 0.
            this.state.set(MediaEngineState.PAUSED);

            CommandType event_type = CommandType.PAUSE;
            VideoCommand eventItem = new VideoCommand(event_type);
            eventQueue.enqueue(eventItem, false);

            try {
                this.stateLock.wait(2000L);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
                return -1;
            }
        }
        return 0;
    }

    /**
     * Frames whose textures are held back from the pool, oldest first; onPlay trims it to
     * textureCacheSize and onRelease drains it under queueLock.
     */
    public final Queue<VEFrameLite> pendingFrames = new LinkedList<>();
}
