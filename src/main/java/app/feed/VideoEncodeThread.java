/*
 * Moves rendered video frames from the session's videoFrameQueue into videoEncoder through
 * encodeFrameToSurface, which also releases each frame's texture. onPrepare prepares the encoder
 * with the render shared context, or null when skipSurface is set, then sets session.released and
 * notifies videoLock, which AudioEncodeThread.onPrepare waits on. onPlay polls frames while
 * STARTED and running, waits on each frame's GPU sync object and encodes it. It then sets
 * session.endProgress from the pts and sends the average with startProgress as compile progress.
 * An encode error flushes the encoder, empties and nulls the frame queue, reports the error and
 * ends the loop.
 */
package app.feed;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;

import java.util.concurrent.TimeUnit;

public class VideoEncodeThread extends EventThread {
    public MediaCompiler session;
    /**
     * Set true near the end of onPrepare, even when prepare fails, and false in onRelease; onPlay
     * returns once it is false.
     */
    public volatile boolean running;
    /**
     * Counts frames with a positive texture id, for the log on every 10th frame and the
     * end-of-stream log.
     */
    public int inputCount;
    /**
     * When set, the encoder is prepared with null instead of the shared context.
     */
    public boolean skipSurface;
    /**
     * Chooses which session queue is emptied and whether 8195 or 8194 is reported on an encode
     * failure.
     */
    public boolean useAltQueue;
    public VEResolution resolution;
    /**
     * Chooses the 4119 message over reportProgress on completion, and is passed as the last
     * reportError argument.
     */
    public boolean waterMark;

    public VideoEncodeThread(MediaCompiler session) {
        this.session = session;
        this.tag = "VideoEncodeThread";
    }

    /**
     * Runs just before each encode; its result is ignored, and this class returns 0.
     */
    public int beforeEncode(VEFrameLite frame) {
        return 0;
    }

    public final int encodeFrameToSurface(VEFrameLite frame, EncoderBase encoder) {
        // An end-of-stream frame yields -204 once its texture is released.
        int ret = -204;
        // A missing, stopped or ended encoder skips encoding and returns 0; a null frame returns
        // before its texture is touched.
        if (encoder == null || frame == null || !encoder.running || encoder.videoEos) {
            ret = 0;
            if (frame == null) {
                return ret;
            }
        } else {
            this.beforeEncode(frame);
            int encodeRet = encoder.encodeFrame(frame);
            // Any negative code other than -204 ends output: flush, endProgress 1 so the progress
            // averages count video as done, release each queued frame's sync object and null the
            // queue.
            if (encodeRet < 0 && encodeRet != -204) {
                LELogcat.Log(4, this.tag, "encode from texture failed!!! ret: " + encodeRet);
                encoder.flush();
                this.session.endProgress = 1;
                if (this.useAltQueue) {
                    for (VEFrameLite frame2 : this.session.context.freeFrameQueue) {
                        if (frame2.mSyncObject != null) {
                            frame2.mSyncObject.release();
                        }
                    }
                    this.session.context.freeFrameQueue.clear();
                    this.session.context.freeFrameQueue = null;
                } else {
                    for (VEFrameLite frame2 : this.session.context.videoFrameQueue) {
                        if (frame2.mSyncObject != null) {
                            frame2.mSyncObject.release();
                        }
                    }
                    this.session.context.videoFrameQueue.clear();
                    this.session.context.videoFrameQueue = null;
                }
                MediaCompiler.reportError(this.session.context.timeSource,
                        this.useAltQueue ? 8195 : 8194,
                        "write video frame failed!",
                        encodeRet,
                        this.useAltQueue);
                // The failed frame's texture is released before its error code is returned.
                this.session.context.renderEnv.releaseTexture(frame.mTexture);
                return encodeRet;
            }

            // End of stream flushes the encoder and reports completion only if it has finished;
            // ret stays -204, so onPlay returns after this frame.
            if (frame.isEndOfStream) {
                LELogcat.Log(3, this.tag, "encode thread eof, inputCount: " + this.inputCount);
                encoder.flush();
                if (encoder.isFinished()) {
                    if (this.waterMark) {
                        LELogcat.Log(3, this.tag, "[compile done]: water mark");
                        this.session.context.timeSource.sendMessage(4119, 0, "compile_done");
                    } else {
                        LELogcat.Log(3, this.tag, "[compile done]: upload");
                        this.session.reportProgress(0, "compile_done");
                    }
                }
            } else {
                // Ordinary frames pass on encodeFrame's result; any nonzero value, -204 included,
                // makes onPlay stop.
                ret = encodeRet;
            }
        }

        this.session.context.renderEnv.releaseTexture(frame.mTexture);
        return ret;
    }

    @Override
    public void onPlay() {
        while (!Thread.interrupted()) {
            if (!this.isState(MediaEngineState.STARTED)) {
                return;
            }

            if (!this.running) {
                return;
            }
            // Until an encoder and a queue exist, the loop spins without waiting.
            if (this.session.videoEncoder == null ||
                    this.session.context.videoFrameQueue == null) {
                continue;
            }

            VEFrameLite frame;
            try {
                // The 30 ms timeout lets the state and running checks repeat when no frame
                // arrives.
                frame = this.session.context.videoFrameQueue.poll(30, TimeUnit.MILLISECONDS);
                if (frame == null) {
                    continue;
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                continue;
            }

            if (frame.mSyncObject != null) {
                // A non-negative result is logged as milliseconds waited; the sync object is
                // released either way before the texture is encoded.
                int ret = frame.mSyncObject.waitSync();
                if (ret < 0) {
                    LELogcat.Log(1, this.tag, "gpu sync block failed ret: " + ret);
                } else {
                    LELogcat.Log(1, this.tag, "gpu sync block time: " + ret + "ms");
                }
                frame.mSyncObject.release();
            }

            if (frame.mTexture > 0) {
                this.inputCount++;
            }
            int ret = this.encodeFrameToSurface(frame, this.session.videoEncoder);
            if (ret != 0) {
                LELogcat.Log(4, this.tag, "[compile error]: encodeFrameToSurface: " + ret);
                return;
            }

            if (!frame.isEndOfStream) {
                // Pts 3,000,000 over a range from 0 to 10,000,000 sets endProgress to 0.3; with
                // startProgress 0.5, 0.4 is sent.
                this.session.endProgress = (1 * frame.mPts * 1.0f) / (this.session.context.sourceTable.rangeEndTime - this.session.context.sourceTable.rangeStartTime);
                float progress = (this.session.endProgress + this.session.startProgress) / 2;
                this.session.context.timeSource.sendMessage(4105, progress, "compile_progress");
                if (this.inputCount % 10 == 0) {
                    LELogcat.Log(2, this.tag, "[compile progress]: upload progress: " + progress);
                }
            }
        }

    }

    @Override
    public void onPrepare() {
        if (this.session.videoEncoder != null) {
            // A negative result marks a failed prepare.
            int ret = this.session.videoEncoder.onPacket(this.skipSurface ? null : this.session.context.getSharedContext());
            // Setting released before the notify lets AudioEncodeThread.onPrepare skip its wait if
            // it reaches videoLock later.
            this.session.released = true;
            synchronized(this.session.videoLock) {
                this.session.videoLock.notify();
            }

            this.running = true;
            // On failure the lock is notified again, the encoder is flushed, endProgress is set to
            // 1 and the frame queue is emptied and nulled before error -1 is reported with no
            // message.
            if (ret < 0) {
                this.session.videoEncoder.flush();
                this.session.endProgress = 1;
                synchronized(this.session.videoLock) {
                    this.session.videoLock.notify();
                }

                for (VEFrameLite frame : this.session.context.videoFrameQueue) {
                    if (frame.mSyncObject != null) {
                        frame.mSyncObject.release();
                    }
                }
                this.session.context.videoFrameQueue.clear();
                this.session.context.videoFrameQueue = null;
                MediaCompiler.reportError(this.session.context.timeSource,
                        -1,
                        null,
                        ret,
                        this.waterMark);
            }
        }

        LELogcat.Log(3, this.tag, "upload video encode prepare done!");
    }

    @Override
    public void onRelease(VideoCommand q) {
        synchronized(this.queueLock) {
            q.params.lock.notify();
            // Clearing running makes onPlay return on its next pass; the encoder is then released
            // under the same lock.
            this.running = false;
            if (this.session.videoEncoder != null) {
                this.session.videoEncoder.release();
            }
        }
    }
}
