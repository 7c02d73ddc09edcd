package app.feed;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Encodes the water mark output: takes the frame copies VideoInput sends to the context's water
 * queue (freeFrameQueue) and encodes them with the water mark encoder (audioEncoder, which
 * AudioEncodeThread feeds the audio). Its prepare and progress mirror the upload side's
 * VideoEncodeThread with the water mark fields: finished/audioLock and speed.
 */
public class WatermarkThread extends VideoEncodeThread {

    public WatermarkThread(MediaCompiler session) {
        super(session);
        this.tag = "WatermarkThread";
        this.waterMark = true;
        this.useAltQueue = true;
    }

    @Override
    public void onPlay() {
        while (!Thread.interrupted()) {
            if (!this.isState(MediaEngineState.STARTED) || !this.running) {
                return;
            }
            LinkedBlockingQueue<VEFrameLite> queue = this.session.context.freeFrameQueue;
            if (this.session.audioEncoder == null || queue == null) {
                continue;
            }

            VEFrameLite frame;
            try {
                frame = queue.poll(30, TimeUnit.MILLISECONDS);
                if (frame == null) {
                    continue;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                continue;
            }

            if (frame.mSyncObject != null) {
                frame.mSyncObject.waitSync();
                frame.mSyncObject.release();
            }

            if (frame.mTexture > 0) {
                this.inputCount++;
            }
            int ret = this.encodeFrameToSurface(frame, this.session.audioEncoder);
            if (ret != 0) {
                LELogcat.Log(4, this.tag, "[compile error]: encodeFrameToSurface: " + ret);
                return;
            }

            if (!frame.isEndOfStream) {
                // The water mark side's share of the range, averaged with the audio side as
                // AudioEncodeThread does for event 4120.
                this.session.speed = (frame.mPts * 1.0f) / (this.session.context.sourceTable.rangeEndTime - this.session.context.sourceTable.rangeStartTime);
                float progress = (this.session.speed + this.session.startProgress) / 2;
                this.session.context.timeSource.sendMessage(4120, progress, "water_compile_progress");
            }
        }
    }

    @Override
    public void onPrepare() {
        if (this.session.audioEncoder != null) {
            int ret = this.session.audioEncoder.onPacket(this.session.context.getSharedContext());
            // finished is set before notify, so AudioEncodeThread skips its wait if it checks
            // after this point.
            this.session.finished = true;
            synchronized (this.session.audioLock) {
                this.session.audioLock.notify();
            }
            this.running = true;
            if (ret < 0) {
                this.session.audioEncoder.flush();
                this.session.speed = 1;
                LinkedBlockingQueue<VEFrameLite> queue = this.session.context.freeFrameQueue;
                if (queue != null) {
                    for (VEFrameLite frame : queue) {
                        if (frame.mSyncObject != null) {
                            frame.mSyncObject.release();
                        }
                    }
                    queue.clear();
                    this.session.context.freeFrameQueue = null;
                }
                MediaCompiler.reportError(this.session.context.timeSource, -1, null, ret, true);
            }
        }
        LELogcat.Log(3, this.tag, "water mark video encode prepare done!");
    }

    /**
     * The water mark encoder itself is released by MediaCompiler.release.
     */
    @Override
    public void onRelease(VideoCommand q) {
        synchronized (q.params.lock) {
            this.running = false;
            q.params.lock.notify();
        }
    }
}
