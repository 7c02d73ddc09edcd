/*
 * Holds the state of one video save: its own EncodeSession with video and audio frame queues
 * bounded at 5 and 10, a save state, and the worker thread, writer and settings that other code
 * assigns. stop ends the save by waiting for that thread.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

import java.util.concurrent.LinkedBlockingQueue;

public final class SaveVideoController
{
    public EncodeSession engine;
    public MediaEngineState saveState;
    public NativeCallback callback;
    public VideoInput videoCompiler;
    public EncoderBase saveWriter;
    public FrameSource audioPlayer;
    public TextureManager decoderPool;
    public EglCore stateHolder;
    public final MediaEngineEventCallback listener;
    public CompileParams sourceInfo;
    public Thread workerThread;

    public SaveVideoController()
    {
        saveState = MediaEngineState.NOTHING;
        listener = new SaveVideoEventListener(this);
        engine = new EncodeSession();
        engine.videoFrameQueue = new LinkedBlockingQueue<>(5);
        engine.audioFrameQueue = new LinkedBlockingQueue<>(10);
        saveState = MediaEngineState.IDLE;
    }

    /**
     * A repeated stop returns -105. Otherwise the state becomes STOPPED and the call blocks until
     * workerThread ends, and an interrupted wait is rethrown as an unchecked exception.
     */
    public final int stop()
    {
        LELogcat.Log(2, "VESaveVideoController", "stop controller...");

        if (saveState == MediaEngineState.STOPPED)
            return -105;
        saveState = MediaEngineState.STOPPED;

        try
        {
            workerThread.join();
            return 0;
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException(e);
        }
    }
}
