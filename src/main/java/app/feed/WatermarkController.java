/*
 * Holds the parts of a watermark pass and can stop it. The constructor creates a TextureManager
 * through DecoderPoolFactory and puts it into the pass's EncodeSession as renderEnv. Decoder,
 * watermark processor, muxer, writer and encoder threads are held as public fields. stop marks the
 * controller STOPPED and waits for workerThread to end.
 */
package app.feed;

import X.FrameWriter;
import com.ss.android.vesdklite.editor.encode.muxer.VEMuxer;
import com.ss.android.vesdklite.log.LELogcat;

public final class WatermarkController {
    public TextureManager clock;
    public EncodeSession watermarkState = new EncodeSession();
    public MediaEngineState state = MediaEngineState.IDLE;
    public Thread workerThread;

    public FrameWriter audioSource;
    public FrameSource         decoder;
    public WatermarkProcessor videoSource;
    public VEMuxer renderer;

    public EglCore watermarkInfo;
    /** Encoder threads prepared by CompileFinishTask before the watermark pass starts; null when absent. */
    public EventThread extraEncoder;
    public EventThread mainEncoder;
    public CompileParams cacheHolder;

    public WatermarkController() {
        this.clock = DecoderPoolFactory.create();
        watermarkState.renderEnv = this.clock;
    }

    public final int stop() {

        LELogcat.Log(2, "VEWatermarkController", "stop controller...");

        // A second stop returns -105 without joining again.
        if (this.state == MediaEngineState.STOPPED) {
            return -105;
        }

        this.state = MediaEngineState.STOPPED;
        if (this.workerThread != null) {
            try {

                // stop does not signal workerThread itself. It blocks with no timeout until that
                // thread ends, and an interrupt while waiting is rethrown as a RuntimeException.
                Thread thread = this.workerThread;
                if (thread != null) {
                    thread.join();
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        return 0;
    }
}
