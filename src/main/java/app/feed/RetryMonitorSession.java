package app.feed;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The preload state one RetryingPlaybackEventHook drives, laid out like PreloadStrategy's: the
 * progress and buffered-time threshold checkers (PlayerExperimentConfigProvider's intervals), the play list that
 * tells the current source, the trace key, the time of the last buffered trigger and the source
 * whose load last ran tasks. Tasks are the SimKit preload config's primary or secondary list and
 * are submitted through the feed's PreloadStrategy. MonitorSession adds PlaybackEventHook's part.
 */
public class RetryMonitorSession {
    /** Where the player's playback stands. */
    public interface PositionState {
        long getCurrentPosition();
    }

    /** The player whose buffered time is compared with its position. */
    public interface VideoPlayer {
        PositionState getPlaybackState();
    }

    public final PreloadStrategy strategy;
    public final PlayRequestProvider sourceTracker;
    public final VideoPlayer videoPlayer;
    public final ThresholdGate progressChecker = new ThresholdGate(PlayerExperimentConfigProvider.progressIntervals());
    public final ThresholdGate bufferChecker = new ThresholdGate(PlayerExperimentConfigProvider.bufferedTimeIntervals());
    public String traceKey;
    public String loadedSourceId;
    /** Starts at creation, so the first buffered trigger also waits one interval. */
    public long lastBufferTriggerTime = System.currentTimeMillis();

    public RetryMonitorSession(PreloadStrategy strategy, VideoPlayer videoPlayer) {
        this.strategy = strategy;
        this.sourceTracker = strategy.playRequestProvider;
        this.videoPlayer = videoPlayer;
    }

    /** The source's cached file path; empty when it is not cached (see PreloadStrategy.getCachedPath). */
    public static String resolveSourceKey(String sourceId) {
        return PreloadStrategy.getCachedPath(sourceId);
    }

    /** A load completion of the current source; nothing in the tree listens for it. */
    public void postCompleteEvent(CompleteEvent event) {
    }

    /** A fresh copy of the primary or secondary preload task list; empty without a config. */
    public List<BufferConfig> collectTasks(boolean primary) {
        List<BufferConfig> list = new ArrayList<>();
        ISimKitConfig simKitConfig = EmptyConfigHolder.emptyConfig.simKitConfig;
        if (simKitConfig == null) {
            return list;
        }
        ItemListProvider provider = simKitConfig.getPreloadSettings().getPreloadStrategy();
        if (provider == null) {
            return list;
        }
        List<BufferConfig> configured = primary ? provider.getPrimaryList() : provider.getSecondaryList();
        if (configured != null) {
            list.addAll(configured);
        }
        return list;
    }

    public void runTasks(List<BufferConfig> tasks) {
        strategy.submitTasks(tasks);
    }

    /** Runs the primary or secondary tasks; with none, the trace notes the skipped trigger. */
    public void triggerPreload(boolean primary) {
        List<BufferConfig> tasks = collectTasks(primary);
        if (tasks.isEmpty()) {
            if (PreloadExperiments.isTraceEnabled()) {
                VideoSessionManager.INSTANCE.markSkipped(traceKey);
                VideoSessionManager.INSTANCE.logSkip(traceKey, "notasktrigger");
            }
            return;
        }
        runTasks(tasks);
    }
}
