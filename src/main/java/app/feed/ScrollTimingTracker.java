/*
 * Links PerfMonitor scene start and stop to a shared LooperFrameMonitor. Between onStart and
 * onStop the monitor is marked foreground and its listeners are enabled. onStop records the end
 * times, notifies the worker if a window callback is pending, disables the listeners, resets
 * frameStats and clears foreground.
 */
package app.feed;

import java.util.List;

// PerfMonitor 的场景开始/结束回调，更新 LooperFrameMonitor 的计时状态。
public final class ScrollTimingTracker extends PerfMonitor {
    public LooperFrameMonitor timing;

    public ScrollTimingTracker(LooperFrameMonitor timing) {
        super();
        this.timing = timing;
    }

    /**
     * Starting a scene sets foreground, so InputTimingWindowCallbackWrapper stops recording input times. The
     * start wall and thread times go into slots 0 and 2, and every listener is enabled.
     */
    @Override
    public final void onStart(String sceneName) {
        super.onStart(sceneName);
        LooperFrameMonitor monitor = this.timing;
        monitor.foreground = true;
        monitor.frameIntervals[0] = PerfMonitor.startMs;
        monitor.frameIntervals[2] = PerfMonitor.startThreadMs;
        List<SceneListener> listeners = monitor.listeners;
        int index = 0;

        for(int size = listeners.size(); index < size; ++index) {
            SceneListener listener = listeners.get(index);
            if (!listener.enabled) {
                listener.enabled = true;
            }
        }

    }

    @Override
    public final boolean isEnabled() {
        // Enabled exactly when the monitor's postFrameReady flag is set.
        return this.timing.postFrameReady;
    }

    @Override
    public final void onStop(String sceneName) {
        super.onStop(sceneName);
        LooperFrameMonitor monitor = this.timing;
        // This runs only when the monitor is enabled and a window callback is pending. It posts
        // pendingRunnable and hands the scene start and PerfMonitor.startMs to the worker.
        // Clearing hasWindowCallback stops a later stop from repeating this.
        if (monitor.enabled && monitor.hasWindowCallback) {
            monitor.postFrameCallback(monitor.pendingRunnable);
            monitor.hasWindowCallback = false;
            long endMs = PerfMonitor.startMs;
            long startMs = monitor.sceneStartMs;
            monitor.worker.post(new SceneNotifyTask(monitor, startMs, endMs));
        }

        // Slots 1 and 3 mirror slots 0 and 2 from onStart, holding the end wall time and thread
        // time.
        monitor.frameIntervals[1] = PerfMonitor.startMs;
        monitor.frameIntervals[3] = PerfMonitor.startThreadMs;
        List<SceneListener> listeners = monitor.listeners;
        int index = 0;
        int size = listeners.size();

        while(index < size) {
            SceneListener listener = listeners.get(index);
            if (listener.enabled) {
                listener.enabled = false;
            }

            ++index;
        }

        // Slots 0, 1 and 3 go back to 0 and slot 2 to Long.MAX_VALUE before foreground is cleared
        // and recording resumes.
        DurationStats frameStats = monitor.frameStats;
        frameStats.stats[0] = 0L;
        frameStats.stats[1] = 0L;
        frameStats.stats[2] = Long.MAX_VALUE;
        frameStats.stats[3] = 0L;
        monitor.foreground = false;

    }
}
