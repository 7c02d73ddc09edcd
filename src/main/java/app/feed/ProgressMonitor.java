/*
 * Listener bound to one MonitorSession that turns untagged download progress into session
 * progress. The tagged, error and finish callbacks are empty. Nothing is reported while the
 * session is disabled. A url is reported only when the session has no current source or that
 * source accepts the url.
 */
package app.feed;

import android.text.TextUtils;

public final class ProgressMonitor implements PreloadListener {

    public MonitorSession session;

    public ProgressMonitor(MonitorSession session) {
        this.session = session;
    }

    @Override
    public void onProgress(String url, long total, long loaded) {
        if (!session.enabled) return;

        // With dedupe on, a completed download (total equals loaded) is reported once per url
        // because seenKeys remembers it. A second 500/500 event for the same url is dropped, while
        // 300/500 events still pass.
        if (PlayerExperimentConfigProvider.isProgressDedupeEnabled() && total == loaded) {
            if (!TextUtils.isEmpty(session.seenKeys.get(url))) return;
            session.seenKeys.put(url, url);
        }

        String.format("onDownloadProgress：key: %s, totalBytes:%s, downloadedBytes:%s",
                url, total, loaded);

        // For accepted urls, progressCallback runs first and notifyProgress runs afterwards.
        if (session.currentSource == null || session.currentSource.isCurrent(url)) {
            if (session.progressCallback != null) {
                session.progressCallback.onProgress(total, loaded);
            }
        } else {
            // Progress for a url that is not current may be traced, then is dropped without
            // touching lastKey.
            if (PlayerExperimentConfigProvider.isPlayTraceEnabled()) {
                VideoSessionManager.INSTANCE.startTrace(session.sessionId);
                VideoSessionManager.INSTANCE.recordEvent(session.sessionId, "progressnotcur");
            }
            return;
        }
        // Updated only for accepted urls, after progressCallback has run.
        session.lastKey = url;

        if (PlayerExperimentConfigProvider.isPlayTraceEnabled()) {
            VideoSessionManager.INSTANCE.recordProgressEvent(session.sessionId, "progress");
        }
        session.notifyProgress(total, loaded);
    }

    @Override public void onProgressWithTag(String url, long total, long loaded, String tag) {}
    @Override public void onError(String url, String tag, int errorCode, String message) {}
    @Override public void onFinish(String url, long total, long loaded, String tag) {}
}
