package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The preload state one PlaybackEventHook drives and one ProgressMonitor reports download progress
 * to: RetryMonitorSession's threshold checkers, trace key and preload tasks, with the play list
 * progress is checked against, the urls already handled and the progress and load listeners.
 */
public final class MonitorSession extends RetryMonitorSession {
    /** Told of the current source's download progress. */
    public interface ProgressCallback {
        void onProgress(long total, long loaded);
    }

    /** Told when the current source has loaded. */
    public interface LoadListener {
        void onLoaded();
    }

    /** The play list progress is checked against; null counts every url as current. */
    public PlayRequestProvider currentSource;
    /** A disabled session ignores all download progress. */
    public boolean enabled = true;
    /** Urls whose finished download was already handled (the key is also the value). */
    public final Map<String, String> seenKeys = new ConcurrentHashMap<>();
    public ProgressCallback progressCallback;
    public LoadListener loadListener;
    public String sessionId;
    /** The url of the last progress reported for the current source. */
    public String lastKey;

    public MonitorSession(PreloadStrategy strategy, RetryMonitorSession.VideoPlayer videoPlayer) {
        super(strategy, videoPlayer);
        this.currentSource = strategy.playRequestProvider;
    }

    /** Progress of the current source after progressCallback; nothing in the tree listens for it. */
    public void notifyProgress(long total, long loaded) {
    }
}
