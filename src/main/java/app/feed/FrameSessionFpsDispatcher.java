package app.feed;

import java.util.LinkedList;

/**
 * Shared dispatcher of native frame sessions, one of LooperFrameMonitor's listeners. A finished session
 * is handed to dispatch on the monitor's work queue, which turns the frame costs it buffered
 * (10-microsecond units, as FrameTicker stores them) into a frame rate for its callback.
 */
public final class FrameSessionFpsDispatcher extends SceneListener {

    public final void dispatch(NativeFrameSession session) {
        LinkedList<Integer> costs;
        synchronized (session) {
            costs = session.frameCosts;
            session.frameCosts = new LinkedList<>();
        }
        long total = 0L;
        for (Integer cost : costs) {
            total += cost;
        }
        FpsCallback callback = session.fpsCallback;
        if (total > 0L && callback != null) {
            // 100000 units make one second: 60 frames of 1666 units each give about 60.
            callback.onFps(costs.size() * 100000.0 / total);
        }
    }
}
