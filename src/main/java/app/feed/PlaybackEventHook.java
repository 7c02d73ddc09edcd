/*
 * Turns player events into preload triggers on a MonitorSession, with each path gated by a
 * PreloadExperiments switch. Progress, play-complete, first-frame and buffer events call
 * triggerPreload, and only the buffer paths can pass true. onBoolEvent handles a finished load: it
 * notifies loadListener, collects tasks, records loadedSourceId and runs them, but only for the
 * current source. When tracing is on, each decision is logged to VideoSessionManager under the
 * session's traceKey. A first-frame event resets the buffer and progress checkers.
 */
package app.feed;

import android.text.TextUtils;

import java.util.List;

public final class PlaybackEventHook extends PlayerListenerAdapter {
    public MonitorSession player;

    public PlaybackEventHook(MonitorSession session) {
        this.player = session;
    }

    @Override
    public final void onLongEvent(String sourceId, long key, long value) {
        // A trigger needs the checker to accept the key and resolveSourceKey to give a non-empty
        // key for the source. Otherwise nothing is logged or triggered.
        if (PreloadExperiments.isProgressTriggerEnabled()) {
            if (this.player.progressChecker.shouldTrigger(key)) {
                if (TextUtils.isEmpty(MonitorSession.resolveSourceKey(sourceId))) {
                    return;
                }
                if (PreloadExperiments.isTraceEnabled()) {
                    VideoSessionManager.INSTANCE.logEvent(this.player.traceKey, "onPlayProgressChange");
                }
                this.player.triggerPreload(false);
            }
        }
    }

    @Override
    public final void onIntEvent(String sourceId, int value) {
        // This method and onErrorCallback are alternatives. With useCompleteCallback on, only
        // onErrorCallback fires the play-complete trigger; with it off, only this method does.
        // Both also need isPlayCompleteTriggerEnabled.
        if (PreloadExperiments.useCompleteCallback()) {
            return;
        }
        if (PreloadExperiments.isPlayCompleteTriggerEnabled()) {
            if (PreloadExperiments.isTraceEnabled()) {
                VideoSessionManager.INSTANCE.logEvent(this.player.traceKey, "playcomplete");
            }
            this.player.triggerPreload(false);
        }
    }

    @Override
    public final void onErrorCallback(String sourceId, PlaySessionParams value) {
        if (PreloadExperiments.useCompleteCallback() && PreloadExperiments.isPlayCompleteTriggerEnabled()) {
            if (PreloadExperiments.isTraceEnabled()) {
                VideoSessionManager.INSTANCE.logEvent(this.player.traceKey, "playcomplete1");
            }
            this.player.triggerPreload(false);
        }
    }

    @Override
    public final void onTimeChanged(long value) {
        if (PreloadExperiments.isBufferTriggerEnabled()) {
            if (PreloadExperiments.useBufferChecker()) {

                // The amount buffered ahead is the value minus the current position. Value 7000 at
                // position 5000 gives 2000, which is below 2500, so the trigger passes true; an
                // amount of 3000 would pass false.
                long keyLong = (value - this.player.videoPlayer.getPlaybackState().getCurrentPosition());
                if (this.player.bufferChecker.shouldTrigger(keyLong)) {
                    if (PreloadExperiments.isTraceEnabled()) {
                        VideoSessionManager.INSTANCE.logEvent(this.player.traceKey, "buffer1");
                    }
                    this.player.triggerPreload(keyLong >= 2500 ? false : true);
                }
                // Returning here means the threshold and interval path below never runs while
                // useBufferChecker is on.
                return;
            }

            long bufferBegin = (value - this.player.videoPlayer.getPlaybackState().getCurrentPosition());
            long maxInterval = PreloadExperiments.getBufferTriggerInterval();
            // This fallback is rate-limited. With a threshold of 1000 and an interval of 3000, an
            // amount of 1500 at time 10000 after a trigger at 6000 fires, because 4000 is more
            // than 3000; at time 8000 it would not.
            if (bufferBegin > PreloadExperiments.getBufferThreshold()
                    && System.currentTimeMillis() - this.player.lastBufferTriggerTime > maxInterval) {

                // The timestamp is stored before triggering, so the next interval is measured from
                // this trigger.
                this.player.lastBufferTriggerTime = System.currentTimeMillis();
                if (PreloadExperiments.isTraceEnabled()) {
                    VideoSessionManager.INSTANCE.logEvent(this.player.traceKey, "buffer2");
                }
                this.player.triggerPreload(true);
            }
        }
    }

    @Override
    public final void onDataEvent(String sourceId, CacheInfo value) {
        // The base handling runs first. The checkers are then reset for the new playback, and the
        // first-frame trigger fires between the two resets.
        super.onDataEvent(sourceId, value);

        if (PreloadExperiments.useBufferChecker()) {
            this.player.bufferChecker.reset();
        }

        //use first frame event
        if (PreloadExperiments.isFirstFrameTriggerEnabled()) {
            if (!TextUtils.isEmpty(MonitorSession.resolveSourceKey(sourceId))) {
                if (PreloadExperiments.isTraceEnabled()) {
                    VideoSessionManager.INSTANCE.logEvent(this.player.traceKey, "onRenderFirstFrame");
                }
                this.player.triggerPreload(false);
            }
        }

        // The progress checker is reset only when the progress trigger is in use, and only after
        // any first-frame trigger.
        if (PreloadExperiments.isProgressTriggerEnabled()) {
            this.player.progressChecker.reset();
        }
    }

    @Override
    public final void onBoolEvent(String sourceId, boolean value) {
        String.format("onCompleteLoaded: sourceid:%s, isDash:%s", sourceId, value);
        // A load for any source other than the current one is dropped before the listener is
        // notified, and it is marked as skipped when tracing.
        if (!this.player.sourceTracker.isCurrent(sourceId)) {
            if (PreloadExperiments.isTraceEnabled()) {
                VideoSessionManager.INSTANCE.markSkipped(this.player.traceKey);
                VideoSessionManager.INSTANCE.logSkip(this.player.traceKey, "loadnotcur");
            }
            return;
        }

        // The listener hears about every load of the current source, even when no tasks follow.
        if (this.player.loadListener != null) {
            this.player.loadListener.onLoaded();
        }

        List<BufferConfig> filtered = this.player.collectTasks(false);

        if (filtered.isEmpty()) {
            if (PreloadExperiments.isTraceEnabled()) {
                VideoSessionManager.INSTANCE.markSkipped(this.player.traceKey);
                VideoSessionManager.INSTANCE.logSkip(this.player.traceKey, "loadnotask");
            }
            return;
        }
        // loadedSourceId is set only when there are tasks, and it is set before they run.
        this.player.loadedSourceId = sourceId;

        if (PreloadExperiments.isTraceEnabled()) {
            VideoSessionManager.INSTANCE.logEvent(this.player.traceKey, "loaded");
        }
        this.player.runTasks(filtered);
    }

}
