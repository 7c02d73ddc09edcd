package app.feed;

import android.opengl.EGLContext;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public class EncodeSession {
    public EventThread timeSource;
    public SourceTable sourceTable;
    public EGLContext sharedContext;
    public boolean running;
    public AtomicLong lastTimestamp;
    public final Object lock;
    public EglCore sharedEglContext;
    public TextureManager renderEnv;
    public MediaEngineEventCallback eventCallback;
    /**
     * The video track the session plays against. Its duration is in clip time units (microseconds),
     * so AudioPlayerListener divides it by 1000 to seek in milliseconds. Null while the session has
     * no video track.
     */
    public Track videoPlayer;
    /** The session's render options; ImageDecoder reads fitToCanvas from it. */
    public final EditorConfig editorConfig = new EditorConfig();
    public EncodeSession() {
        lock = new Object();
        lastTimestamp = new AtomicLong(-1);
        // The stop task receives this session during construction, while the frame queues are
        // still null.
        timeSource = new PlayerStopTask(this);
    }
    public LinkedBlockingQueue<VEFrameLite> freeFrameQueue;
    public LinkedBlockingQueue<AudioFrame> audioFrameQueue;
    public LinkedBlockingQueue<VEFrameLite> videoFrameQueue;
    
    /**
     * The first call creates and keeps the root EglCore; later calls return a new EglCore sharing
     * its context. Synchronized so two first calls cannot both create a root.
     */
    public final synchronized EglCore getSharedContext() {
        if (this.sharedEglContext == null) {
            this.sharedEglContext = new EglCore(null);
            this.sharedContext = this.sharedEglContext.context;
            LELogcat.Log(3, "TAG", "getSharedContext create first!!! " + this.sharedContext);
            return this.sharedEglContext;
        }
        LELogcat.Log(3, "TAG", "getSharedContext create by old context!!! " + this.sharedContext);
        return new EglCore(this.sharedContext);
    }
    @Override public void finalize() throws Throwable {
        super.finalize();
        LELogcat.Log(3, "TAG", "finalize");
    }
}
