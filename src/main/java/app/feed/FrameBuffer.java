/*
 * Groups a frame queue with its lock object, an end-of-stream frame from VEFrameLite, decoder,
 * source and sink links, and the last presentation time in microseconds.
 */
package app.feed;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;

import java.util.LinkedList;
import java.util.Queue;

public final class FrameBuffer {
    public final Object lock = new Object();

    public final Queue<VEFrameLite> frameQueue = new LinkedList<>();

    public VEFrameLite eofFrame = VEFrameLite.generateEOFFrame();

    public com.ss.android.vesdklite.editor.decode.VEBaseDecoder decoder;
    public EncodeSession source;
    public MediaClip sink;
    public long lastPtsUs;

    public FrameBuffer(byte marker) {
    }
}
