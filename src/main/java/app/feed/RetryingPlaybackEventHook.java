/*
 * Turns player events into preload triggers on a RetryMonitorSession, with the same
 * PreloadExperiments gates, checkers and trace logging used for progress, play-complete,
 * first-frame and buffer events. For a finished load of the current source, it posts a
 * CompleteEvent, then collects tasks, records loadedSourceId and runs them. When the source is not
 * current and the fallback check is on, a load whose source matches the current key in
 * PlaySessionHolder still runs its tasks, but does not record loadedSourceId. A first-frame event
 * resets the buffer and progress checkers.
 */
package app.feed;

import android.text.TextUtils;

import java.util.List;

public final class RetryingPlaybackEventHook extends PlayerListenerAdapter {

    public RetryMonitorSession session;

    public RetryingPlaybackEventHook(RetryMonitorSession value) {
        this.session = value;
    }

    @Override
    public final void onLongEvent(String sourceId, long key, long value) {
        // Nothing is logged or triggered unless the checker accepts the key and resolveSourceKey
        // gives a non-empty key for the source.
        if (PreloadExperiments.isProgressTriggerEnabled()) {
            if (this.session.progressChecker.shouldTrigger(key)) {
                if (TextUtils.isEmpty(RetryMonitorSession.resolveSourceKey(sourceId))) {
                    return;
                }
                if (PreloadExperiments.isTraceEnabled()) {
                    VideoSessionManager.INSTANCE.logEvent(this.session.traceKey, "onPlayProgressChange");
                }
                this.session.triggerPreload(false);
            }
        }
    }

    @Override
    public final void onIntEvent(String key, int value) {
        // This method and onErrorCallback are mutually exclusive. useCompleteCallback selects
        // onErrorCallback, otherwise this method fires, and both require
        // isPlayCompleteTriggerEnabled.
        if (PreloadExperiments.useCompleteCallback()) {
            return;
        }
        if (PreloadExperiments.isPlayCompleteTriggerEnabled()) {
            if (PreloadExperiments.isTraceEnabled()) {
                VideoSessionManager.INSTANCE.logEvent(this.session.traceKey, "playcomplete");
            }
            this.session.triggerPreload(false);
        }
    }

    @Override
    public final void onErrorCallback(String key, PlaySessionParams value) {
        if (PreloadExperiments.useCompleteCallback() && PreloadExperiments.isPlayCompleteTriggerEnabled()) {
            if (PreloadExperiments.isTraceEnabled()) {
                VideoSessionManager.INSTANCE.logEvent(this.session.traceKey, "playcomplete1");
            }
            this.session.triggerPreload(false);
        }
    }

    @Override
    public final void onTimeChanged(long value) {
        if (PreloadExperiments.isBufferTriggerEnabled()) {
            if (PreloadExperiments.useBufferChecker()) {
                // The amount buffered ahead is the value minus the current position. A gap of 1800
                // is under 2500 and passes true; a gap of 2600 passes false.
                long keyLong = (value - this.session.videoPlayer.getPlaybackState().getCurrentPosition());
                if (this.session.bufferChecker.shouldTrigger(keyLong)) {
                    if (PreloadExperiments.isTraceEnabled()) {
                        VideoSessionManager.INSTANCE.logEvent(this.session.traceKey, "buffer1");
                    }
                    this.session.triggerPreload(keyLong >= 2500 ? false : true);
                }
                // The checker path ends here, so the threshold and interval path below runs only
                // when useBufferChecker is off.
                return;
            }

            long bufferBegin = (value - this.session.videoPlayer.getPlaybackState().getCurrentPosition());
            long maxInterval = PreloadExperiments.getBufferTriggerInterval();
            // The trigger fires only when the gap exceeds getBufferThreshold and more than
            // getBufferTriggerInterval has passed since the last buffer trigger. With an interval
            // of 3000, a trigger at 5000 blocks any other until after 8000.
            if (bufferBegin > PreloadExperiments.getBufferThreshold()
                    && System.currentTimeMillis() - this.session.lastBufferTriggerTime > maxInterval) {

                // The time is stored before triggering, so a new interval starts from this
                // trigger.
                this.session.lastBufferTriggerTime = System.currentTimeMillis();
                if (PreloadExperiments.isTraceEnabled()) {
                    VideoSessionManager.INSTANCE.logEvent(this.session.traceKey, "buffer2");
                }
                this.session.triggerPreload(true);
            }
        }
    }

    @Override
    public final void onDataEvent(String sourceId, CacheInfo value) {
        // The base handling runs first. The buffer checker is then reset, the first-frame trigger
        // may fire, and the progress checker resets last.
        super.onDataEvent(sourceId, value);

        if (PreloadExperiments.useBufferChecker()) {
            this.session.bufferChecker.reset();
        }

        //use first frame event
        if (PreloadExperiments.isFirstFrameTriggerEnabled()) {
            if (!TextUtils.isEmpty(RetryMonitorSession.resolveSourceKey(sourceId))) {
                if (PreloadExperiments.isTraceEnabled()) {
                    VideoSessionManager.INSTANCE.logEvent(this.session.traceKey, "onRenderFirstFrame");
                }
                this.session.triggerPreload(false);
            }
        }

        if (PreloadExperiments.isProgressTriggerEnabled()) {
            this.session.progressChecker.reset();
        }
    }

    @Override
    public final void onBoolEvent(String sourceId, boolean value) {
        String.format("onCompleteLoaded: sourceid:%s, isDash:%s", sourceId, value);

        // For the current source, the CompleteEvent is posted before any task check, so it goes
        // out even when no tasks follow.
        if (this.session.sourceTracker.isCurrent(sourceId)) {

            this.session.postCompleteEvent(new CompleteEvent(sourceId, value));

            List<BufferConfig> filtered = this.session.collectTasks(false);

            if (filtered.isEmpty()) {
                if (PreloadExperiments.isTraceEnabled()) {
                    VideoSessionManager.INSTANCE.markSkipped(this.session.traceKey);
                    VideoSessionManager.INSTANCE.logSkip(this.session.traceKey, "loadnotask");
                }
                return;
            }
            // loadedSourceId is set only on this path, and only when there are tasks to run.
            this.session.loadedSourceId = sourceId;

            if (PreloadExperiments.isTraceEnabled()) {
                VideoSessionManager.INSTANCE.logEvent(this.session.traceKey, "loaded");
            }

            this.session.runTasks(filtered);
            return;
        }

        // From here on the source is not current. The load is marked skipped when tracing, even if
        // the fallback below then runs tasks.
        if (PreloadExperiments.isTraceEnabled()) {
            VideoSessionManager.INSTANCE.markSkipped(this.session.traceKey);
            VideoSessionManager.INSTANCE.logSkip(this.session.traceKey, "loadnotcur");
        }

        if (PreloadExperiments.isFallbackSourceCheckEnabled()) {
            // The fallback compares the source against the global current key in PlaySessionHolder
            // and collects tasks with the same false flag as the main path.
            if (this.session.sourceTracker.matches(PlaySessionHolder.INS.currentKey, sourceId)) {
                List<BufferConfig> filtered = this.session.collectTasks(false);
                if (filtered.isEmpty()) {
                    if (PreloadExperiments.isTraceEnabled()) {
                        VideoSessionManager.INSTANCE.markSkipped(this.session.traceKey);
                        VideoSessionManager.INSTANCE.logSkip(this.session.traceKey, "loadnotask2");
                    }
                    return;
                }

                if (PreloadExperiments.isTraceEnabled()) {
                    VideoSessionManager.INSTANCE.logEvent(this.session.traceKey, "loaded2");
                }
                // Unlike the main path, this leaves loadedSourceId unchanged.
                this.session.runTasks(filtered);
            }
        }
    }
}
