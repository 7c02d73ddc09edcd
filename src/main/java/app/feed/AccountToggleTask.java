package app.feed;

/**
 * The delayed save of the signed-in account SaveLoginManager.postSaveTask schedules: after a fresh
 * login the uid is saved at once, otherwise only when it is in the saved account list.
 */
public final class AccountToggleTask implements TaskContinuation<Void, Object> {
    public final boolean freshLogin;

    public AccountToggleTask(boolean freshLogin) {
        this.freshLogin = freshLogin;
    }

    @Override
    public final Object then(TaskExecutor<Void> task) {
        SaveLoginManager.INSTANCE.saveAccountIfNeeded(freshLogin);
        return null;
    }
}
