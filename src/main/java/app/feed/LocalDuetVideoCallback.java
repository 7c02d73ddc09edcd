/*
 * Completes a pending duet result from player lifecycle events. onStart sets a DownloadResult
 * built from (0, 2) as the success value, and onStop sets a plain Exception to mark the local
 * video as unusable.
 */
package app.feed;

public final class LocalDuetVideoCallback implements PlayerLifecycleCallback {
    public ResultHolder taskSource;

    public LocalDuetVideoCallback(ResultHolder source) {
        this.taskSource = source;
    }

    @Override
    public final void onStart() {
        CreativeToolLog.debug("CreativeToolImpl", "duet use local video success");
        this.taskSource.setResult(new DownloadResult(0, 2));
    }

    @Override
    public final void onStop() {
        CreativeToolLog.debug("CreativeToolImpl", "failed to use local video for duet");
        this.taskSource.setResult(new Exception());
    }
}
