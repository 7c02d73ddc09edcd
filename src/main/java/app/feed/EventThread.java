/*
 * Runs a worker thread that turns control calls into VideoCommand objects on an EventQueue and
 * hands them, one at a time, to overridable hooks. Callers on other threads use play, pause,
 * prepare, seek, sendMessage and release. These update the shared atomic state at once and enqueue
 * a command. run polls the queue, calls the matching on* hook and then onTaskDone for every
 * command it takes. Subclasses add behavior by overriding the empty hooks. A STOP command ends the
 * loop after its handler runs, and waitForExit joins the thread.
 */
package app.feed;

import com.ss.android.vesdklite.base.utils.LEBundle;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class EventThread extends Thread {

    /**
     * Callers produce into it through the control methods, and run consumes from it by reading
     * eventQueue.queue directly.
     */
    public EventQueue eventQueue;
    /**
     * Set by run once a STOP command has been handled, and checked at the top of each loop
     * iteration.
     */
    public AtomicBoolean stopRequested = new AtomicBoolean(false);
    /**
     * Changed at once by the caller-side methods, before the worker handles the queued command, so
     * it shows the requested state rather than the finished one.
     */
    public AtomicReference<MediaEngineState> state = new AtomicReference<>(MediaEngineState.ANY);
    public Object stateLock = new Object();
    public final Object queueLock = new Object();
    public long seekTimestamp = -1;
    public long seekOptions = -1;
    public DecodeType decodeMode = DecodeType.VE_DECODE_PLAY_VIDEO;
    public String tag = "VEThreadObject";

    public EventThread() {
        eventQueue = new EventQueue();
    }

    public int play() {

        LELogcat.Log(2, tag, "play... queue size: " + eventQueue.queue.size());

        // If the state is already STARTED, nothing is enqueued and 0 is returned. Otherwise the
        // state becomes STARTED and a START command is queued, and a nonzero enqueue result gives
        // -1.
        if (!setStateIfChanged(MediaEngineState.STARTED)) {
            VideoCommand eventTask = new VideoCommand(CommandType.START);
            if (eventQueue.enqueue(eventTask, false) != 0) {
                return -1;
            }
        }

        return 0;
    }

    public void onPlay() {

    }

    public int pause() {

        LELogcat.Log(2, tag, "pause... queue size: " + eventQueue.queue.size());

        // Unlike play, pause always sets PAUSED and enqueues, even when already paused, and it
        // ignores the enqueue result.
        state.set(MediaEngineState.PAUSED);

        VideoCommand eventTask = new VideoCommand(CommandType.PAUSE);
        eventQueue.enqueue(eventTask, false);
        return 0;
    }

    public void onPauseTask(VideoCommand eventTask) {

    }

    public int release() {

        LELogcat.Log(2, tag, "release... queue size: " + eventQueue.queue.size());

        // Holding queueLock lets the wait below give up the monitor while blocking. The STOP
        // command carries the same lock in its params.
        synchronized (queueLock) {

            // A release made when the state is already STOPPED returns 0 without queuing another
            // STOP.
            if (setStateIfChanged(MediaEngineState.STOPPED)) {
                return 0;
            }

            VideoCommand eventTask = new VideoCommand(CommandType.STOP);
            eventTask.params.lock = queueLock;
            if (eventQueue.enqueue(eventTask, true) != 0) {
                return -1;
            }

            try {
                // Blocks for at most 2000 ms, or less if queueLock is notified. Either way 0 is
                // returned, so a timeout looks the same as a completed stop.
                queueLock.wait(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            LELogcat.Log(2, tag, "release done");
        }

        return 0;
    }

    public void onRelease(VideoCommand eventTask) {

    }

    public final int prepare() {

        LELogcat.Log(2, tag, "prepare... queue size: " + eventQueue.queue.size());

        // PREPARE is enqueued even when the state was already PREPARED; the result of the state
        // check is ignored.
        setStateIfChanged(MediaEngineState.PREPARED);

        VideoCommand eventTask = new VideoCommand(CommandType.PREPARE);
        if (eventQueue.enqueue(eventTask, true) != 0) {
            return -1;
        }

        return 0;
    }

    public void onPrepare() {

    }

    public final int seek(long timeStamp, EngineSeekState seekMode) {
        // A plain seek passes sneak=true, no extra payload and lastSeek=false.
        return doSeek(timeStamp, seekMode, true, null, false);
    }

    public final int seekWithOptions(long timeStamp, EngineSeekState seekMode, boolean sneak, Object extra, boolean lastSeek) {
        return doSeek(timeStamp, seekMode, sneak, extra, lastSeek);
    }

    private int doSeek(long timeStamp, EngineSeekState seekMode, boolean sneak, Object extra, boolean lastSeek) {
        LELogcat.Log(2, tag, "seek... timeStamp: " + timeStamp +
                ", queue size: " + eventQueue.queue.size());

        // b is true only for TE_ENGINE_LAST_SEEK outside VE_DECODE_GETIMAGE mode, and it becomes
        // the second enqueue argument. For example, a LAST_SEEK in VE_DECODE_PLAY_VIDEO mode gives
        // true, while any seek in VE_DECODE_GETIMAGE mode gives false.
        boolean b = decodeMode != DecodeType.VE_DECODE_GETIMAGE && seekMode == EngineSeekState.TE_ENGINE_LAST_SEEK;

        state.set(MediaEngineState.SEEKING);

        VideoCommand eventTask = new VideoCommand(CommandType.SEEK);

        // The seek mode is sent as its ordinal, so the handler must map it back using the same
        // enum order.
        eventTask.params.intArg = seekMode.ordinal();
        eventTask.params.timestamp = timeStamp;
        eventTask.params.extra = extra;
        eventTask.params.flag = sneak;

        // lastSeek goes into the command's native bundle under ReportRenderDone, not into params.
        LEBundle.nativeSetBool(eventTask.bundle.handle, "ReportRenderDone", lastSeek);

        if (eventQueue.enqueue(eventTask, b) != 0) {
            return -1;
        }

        return 0;
    }

    public void onSeekTask(VideoCommand task) {

    }

    public void onFrameRequest(VideoCommand task) {

    }

    public void onMessage(VideoCommand task) {

    }

    public void onTaskDone(VideoCommand task) {

    }

    public final boolean isState(MediaEngineState state1) {
        return state.get() == state1;
    }

    // Returns true if the state was already set; otherwise switches to it and returns false.
    public final boolean setStateIfChanged(MediaEngineState value) {
        if (state.get() == value) {
            return true;
        }

        state.set(value);
        return false;
    }

    public void setDecodeMode(DecodeType decodeMode) {
        this.decodeMode = decodeMode;
    }

    /**
     * Synchronized on this thread object, so concurrent sendMessage calls enqueue one at a time.
     * The other control methods do not take this monitor.
     */
    public final synchronized int sendMessage(int msgType, float value, String msg) {
        LELogcat.Log(1, tag, "handleMessage... " +
                "queue size: " + eventQueue.queue.size() +
                ", msg: " + msg + ",value: " + value);

        VideoCommand eventTask = new VideoCommand(CommandType.SEND_MESSAGE);
        eventTask.params.intArg = msgType;
        eventTask.params.floatArg = value;
        eventTask.params.stringArg = msg;

        if (eventQueue.enqueue(eventTask, false) != 0) {
            return -1;
        }

        return 0;
    }

    @Override
    public void run() {
        setName(tag);

        // The loop ends when stopRequested is set or the interrupt flag is seen.
        // Thread.interrupted also clears that flag.
        while (!stopRequested.get() && !Thread.interrupted()) {

            VideoCommand node;
            try {
                // When the queue is idle, the 2000 ms timeout makes the loop recheck its exit
                // conditions at least every two seconds. A null result just loops again.
                node = eventQueue.queue.poll(2000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                continue;
            }
            if (node == null) continue;

            // SEND_MESSAGE commands are left out of this log line because they can be frequent.
            if (!CommandType.SEND_MESSAGE.equals(node.type)) {
                LELogcat.Log(1, tag, "eventQueue getTask: " + node.type);
            }

            // A type with no case here does nothing, but it still reaches onTaskDone below.
            switch (node.type) {
                case START:
                    LELogcat.Log(2, tag, "playForObject");
                    onPlay();
                    LELogcat.Log(2, tag, "playForObject done");
                    break;
                case PAUSE:
                    onPauseTask(node);
                    break;
                case SEEK:
                    LELogcat.Log(2, tag, "seekForObject");
                    onSeekTask(node);
                    LELogcat.Log(2, tag, "seekForObject done");
                    break;
                case STOP:
                    LELogcat.Log(2, tag, "releaseForObject");
                    onRelease(node);
                    LELogcat.Log(2, tag, "releaseForObject done");
                    // Set only after onRelease returns, so the handler runs to the end. The loop
                    // then exits after onTaskDone runs for this STOP.
                    stopRequested.set(true);
                    break;
                case PREPARE:
                    LELogcat.Log(2, tag, "prepareForObject");
                    onPrepare();
                    LELogcat.Log(2, tag, "prepareForObject done");
                    break;
                case SEND_MESSAGE:
                    onMessage(node);
                    break;
                case GET_DISPLAY_IMAGE:
                    onFrameRequest(node);
                    break;
            }

            onTaskDone(node);
        }

        LELogcat.Log(2, tag, "thread quit... isStopThread: " +
                stopRequested.get() + ", thread interrupted: " + Thread.interrupted());
    }

    /**
     * Blocks with no timeout until run returns, for example once a STOP has been handled, so
     * release is normally called first.
     */
    public final void waitForExit() {
        try {
            this.join();
            LELogcat.Log(3, tag, "used mediacodec count = " + CodecBlockBudget.usedCodecCount);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
