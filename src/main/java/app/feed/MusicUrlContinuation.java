package app.feed;

/**
 * Second step of MusicReplaceLoader: takes the music URL picked by the query step and starts its
 * download. A failed query or a missing URL gives null, so the chain's last step is skipped.
 */
public final class MusicUrlContinuation implements TaskContinuation<Object, TaskExecutor<DownloadResult>> {
    public final String awemeId;
    public final String musicId;

    public MusicUrlContinuation(String awemeId, String musicId) {
        this.awemeId = awemeId;
        this.musicId = musicId;
    }

    @Override
    public final TaskExecutor<DownloadResult> then(TaskExecutor<Object> task) {
        if (task.isFaulted() || !(task.getResult() instanceof String)) {
            return null;
        }
        // The aweme the music comes from stands as the download's entrance.
        return MusicDownloadApi.downloadMusic((String) task.getResult(), musicId, awemeId, false, false);
    }
}
