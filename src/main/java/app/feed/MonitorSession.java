package app.feed;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The preload state one PlaybackEventHook drives and one ProgressMonitor reports download progress
 * to, laid out like RetryMonitorSession: the progress and buffered-time threshold checkers
 * (ConfigProvider3's intervals), the play list that tells the current source, the trace keys, the
 * time of the last buffered trigger and the source whose load last ran tasks. Tasks are the SimKit
 * preload config's primary or secondary list and are submitted through the feed's PreloadStrategy.
 */
public final class MonitorSession {
    /** Told of the current source's download progress. */
    public interface ProgressCallback {
        void onProgress(long total, long loaded);
    }

    /** Told when the current source has loaded. */
    public interface LoadListener {
        void onLoaded();
    }

    public final PreloadStrategy strategy;
    public final PlayRequestProvider sourceTracker;
    /** The play list progress is checked against; null counts every url as current. */
    public PlayRequestProvider currentSource;
    public final RetryMonitorSession.VideoPlayer videoPlayer;
    public final ThresholdGate progressChecker = new ThresholdGate(ConfigProvider3.progressIntervals());
    public final ThresholdGate bufferChecker = new ThresholdGate(ConfigProvider3.bufferedTimeIntervals());
    /** A disabled session ignores all download progress. */
    public boolean enabled = true;
    /** Urls whose finished download was already handled (the key is also the value). */
    public final Map<String, String> seenKeys = new ConcurrentHashMap<>();
    public ProgressCallback progressCallback;
    public LoadListener loadListener;
    public String sessionId;
    public String traceKey;
    /** The url of the last progress reported for the current source. */
    public String lastKey;
    public String loadedSourceId;
    /** Starts at creation, so the first buffered trigger also waits one interval. */
    public long lastBufferTriggerTime = System.currentTimeMillis();

    public MonitorSession(PreloadStrategy strategy, RetryMonitorSession.VideoPlayer videoPlayer) {
        this.strategy = strategy;
        this.sourceTracker = strategy.playRequestProvider;
        this.currentSource = strategy.playRequestProvider;
        this.videoPlayer = videoPlayer;
    }

    /** The source's cached file path; empty when it is not cached (see PreloadStrategy.getCachedPath). */
    public static String resolveSourceKey(String sourceId) {
        return PreloadStrategy.getCachedPath(sourceId);
    }

    /** Progress of the current source after progressCallback; nothing in the tree listens for it. */
    public void notifyProgress(long total, long loaded) {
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
