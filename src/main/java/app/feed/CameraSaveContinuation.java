package app.feed;

/**
 * Follows the copy of a saved output into the album: its result is the album path, or the
 * original output path when the copy failed or saved nothing.
 */
public final class CameraSaveContinuation implements TaskContinuation<String, String> {
    public final String originalPath;

    public CameraSaveContinuation(String originalPath) {
        this.originalPath = originalPath;
    }

    @Override
    public String then(TaskExecutor<String> task) {
        if (task.isFaulted() || task.isCancelled()) {
            return originalPath;
        }
        String saved = task.getResult();
        return saved == null || saved.isEmpty() ? originalPath : saved;
    }
}
