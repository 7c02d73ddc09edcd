package common;

import app.feed.PlayerConfigStore;
import app.feed.TaskContinuation;
import app.feed.TaskExecutor;

/** Continuations of the player config sync. CALLBACK requests the player config update once its delay has run out. */
public final class ConfigSyncCallbacks {
    public static final TaskContinuation<Void, Void> CALLBACK = new TaskContinuation<Void, Void>() {
        @Override
        public Void then(TaskExecutor<Void> task) {
            PlayerConfigStore.INSTANCE.requestUpdate();
            return null;
        }
    };

    private ConfigSyncCallbacks() {
    }
}
