package app.feed;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;

/**
 * Plain stand-in for the light editor engine's remux thread (copying the source's coded samples
 * into the output without re-encoding): the remuxer is not part of this project, so prepare
 * fails the way VideoEncodeThread fails when its encoder cannot start, instead of pretending a
 * file was written.
 */
public class RemuxThread extends VideoEncodeThread {

    public RemuxThread(MediaCompiler session) {
        super(session);
        this.tag = "RemuxThread";
    }

    @Override
    public void onPrepare() {
        this.session.released = true;
        this.session.endProgress = 1;
        synchronized (this.session.videoLock) {
            this.session.videoLock.notify();
        }
        // As in VideoEncodeThread.onPrepare, running is set even on failure: the queue is then
        // null, so onPlay keeps looping without encoding.
        this.running = true;
        if (this.session.context.videoFrameQueue != null) {
            for (VEFrameLite frame : this.session.context.videoFrameQueue) {
                if (frame.mSyncObject != null) {
                    frame.mSyncObject.release();
                }
            }
            this.session.context.videoFrameQueue.clear();
            this.session.context.videoFrameQueue = null;
        }
        LELogcat.Log(4, this.tag, "remux is not available");
        MediaCompiler.reportError(this.session.context.timeSource, -1, null, -700, this.waterMark);
    }
}
