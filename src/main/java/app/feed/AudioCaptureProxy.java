/*
 * Drives an AudioRecorder from a dedicated HandlerThread. Public calls post numbered messages (0
 * init, 1 start, 2 stop, 3 release), which CaptureMessageHandler runs on the worker looper. The
 * running and released flags, the retry counters and stats are shared between the caller and that
 * handler. initRecorder must come first, because it recreates a missing handler and gives it to
 * the recorder. release blocks until message 3 finishes, or 2000 ms pass, and then shuts the
 * worker down.
 */
package app.feed;

import android.media.AudioRecord;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ss.android.vesdklite.log.LELogcat;

import java.util.concurrent.ConcurrentHashMap;

public final class AudioCaptureProxy {
    public AudioConfig pendingParams;
    /**
     * release closes this before it posts the release message, and the handler opens it once that
     * message is done, so release can wait for it.
     */
    public ConditionVariable ready =
            new ConditionVariable();
    public AudioCaptureListener listener;
    /**
     * Each fresh initRecorder resets all three counters to 3. pendingInits counts the init
     * messages handled, and retryCount holds the start retries left. The release message zeroes
     * initRetries and retryCount.
     */
    public int initRetries = 3;
    public int pendingInits = 3;
    public int retryCount = 3;
    /**
     * Set by release and cleared by the handler at the end of the release message.
     */
    public volatile boolean released;
    public volatile boolean running;
    public ConcurrentHashMap stats =
            new ConcurrentHashMap();
    public HandlerThread workerThread;
    public AudioRecorder recorder;

    public Handler handler;

    public AudioCaptureProxy() {
        this.recorder = new AudioRecorder();
        this.handler = createHandler();
        this.recorder.listener = new RetryingAudioListener(this);
    }

    /**
     * Quits any earlier worker before it starts a new one. If that fails, messages go to the
     * calling thread's looper, or to the main looper when there is none, instead of to a worker.
     */
    private synchronized Handler createHandler() {
        try {
            LELogcat.Log(1,
                    "LEAudioCaptureProxy",
                    "create audio capture proxy");
            if (workerThread != null) {
                workerThread.quit();
            }
            workerThread =
                    new HandlerThread("LEAudioCaptureProxy");
            workerThread.start();
            Looper looper = workerThread.getLooper();
            CaptureMessageHandler handler =
                    new CaptureMessageHandler(this);
            return new Handler(looper, handler);
        } catch (Exception e) {
            LELogcat.Log(4, "LEAudioCaptureProxy",
                    "CreateHandler failed!: " +
                            e.toString());
            Looper looper =
                    (Looper.myLooper() !=
                            null) ?
                            Looper.myLooper() :
                            Looper.getMainLooper();
            CaptureMessageHandler handler =
                    new CaptureMessageHandler(this);
            return new Handler(looper, handler);
        }
    }

    /**
     * quitSafely still runs messages that are already due. Nulling both handler references makes
     * later posts log and return instead of queuing.
     */
    private synchronized void destroyHandler() {
        if (workerThread != null) {
            LELogcat.Log(1,
                    "LEAudioCaptureProxy",
                    "destroy audio capture proxy");
            workerThread.quitSafely();
            workerThread = null;
            handler = null;
            recorder.handler = null;
        }
    }

    /**
     * Returns 0 in every case, and the outcome arrives as event 1012. When the recorder is already
     * started, it reports the current params at once and posts nothing.
     */
    public final synchronized int
    initRecorder(AudioConfig audioConfig) {
        if (handler == null)
            handler = createHandler();
        recorder.handler = handler;
        pendingParams = audioConfig;
        if (recorder.isStarted()) {
            if (listener != null)
                listener.onEvent(1012, 0, 0.0d,
                        recorder.params);
            return 0;
        }
        initRetries = pendingInits = retryCount = 3;
        postMessage(0, audioConfig, 0L);
        return 0;
    }

    public final synchronized void release() {
        if (!recorder.isStarted())
            return;
        if (handler == null) {
            LELogcat.Log(4,
                    "LEAudioCaptureProxy",
                    "mHandler is null!");
            return;
        }
        released = true;
        long start = System.currentTimeMillis();
        // Closing before posting makes block wait for this release message rather than pass on an
        // earlier open. Removing queued messages first lets the release run next.
        ready.close();
        handler.removeCallbacksAndMessages(null);
        postMessage(3, null, 0L);
        ready.block(2000L);
        long cost = System.currentTimeMillis() - start;
        LELogcat.Log(2,
                "LEAudioCaptureProxy",
                "mic release cost: " + cost + "ms");
        if (cost >= 2000L)
            LELogcat.Log(4, "LEAudioCaptureProxy",
                    "mic release timeout");
        // If released is still true, the handler did not finish within the wait, so the recorder
        // is released from this thread.
        if (released && recorder != null)
            recorder.releaseRecorder();
        destroyHandler();
    }

    public final void postMessage(int what, Object obj,
                             long delay) {
        if (handler == null) {
            LELogcat.Log(2, "LEAudioCaptureProxy",
                    "send MSG error mHandler is null");
            return;
        }
        // A pending message of the same kind is dropped, so repeated posts collapse into one. A
        // new start replaces a start retry that is still waiting its 30 ms.
        if (handler.hasMessages(what))
            handler.removeMessages(what);
        Message msg = Message.obtain();
        msg.obj = obj;
        msg.what = what;
        if (delay <= 0L) {
            handler.sendMessage(msg);
        } else
            handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Returns -108 once release or destroy has removed the handler. Otherwise it returns 0, and
     * the real result comes later as event 1013.
     */
    public final int startCapture() {
        if (handler == null) {
            LELogcat.Log(4, "LEAudioCaptureProxy",
                    "mHandler is null!");
            return -108;
        }
        postMessage(1, null, 0L);
        return 0;
    }

    public final int stopCapture() {
        if (handler == null) {
            LELogcat.Log(4, "LEAudioCaptureProxy",
                    "mHandler is null!");
            return -108;
        }
        postMessage(2, null, 0L);
        return 0;
    }

    /**
     * Runs on the handler thread for the stop and release messages. Returns 0 with no event when
     * not running, -108 without an AudioRecord, and -105 when the record is not initialized. A
     * failed stop is only logged and still gives 0.
     */
    public final int stopMic() {
        if (!running) {
            LELogcat.Log(2,
                    "LEAudioCaptureProxy",
                    "mic already stopped");
            return 0;
        }
        recorder.startTime = 0L;
        AudioRecord record = recorder.audioRecord;
        int ret;
        if (record == null) {
            ret = -108;
        } else if (record.getState() != 1) {
            ret = -105;
        } else {
            try {
                recorder.audioRecord.stop();
            } catch (Exception e) {
                LELogcat.Log(4, "LEAudioRecord",
                        Log.getStackTraceString(e));
            }
            if (recorder.listener != null) {
                recorder.listener.onData(null);
            }
            ret = 0;
        }

        listener.onEvent(1014, ret, 0.0d, null);
        running = false;
        return ret;
    }

    /**
     * Unlike destroyHandler, this waits up to 2000 ms for the worker thread to finish. An
     * interrupt only prints the trace.
     */
    public final synchronized void destroy() {
        if (workerThread != null) {
            LELogcat.Log(1,
                    "LEAudioCaptureProxy",
                    "destroy audio capture proxy");
            workerThread.quitSafely();
            try {
                LELogcat.Log(2,
                        "LEAudioCaptureProxy",
                        "destroy join start...");
                workerThread.join(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            LELogcat.Log(2,
                    "LEAudioCaptureProxy",
                    "destroy join finish...");
            workerThread = null;
            handler = null;
            recorder.handler = null;
        }
    }
}
