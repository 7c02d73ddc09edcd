package app.feed;

import tasks.ZeroRatingCallable;

import java.util.concurrent.Executor;

/**
 * Uploads a data-free entrance's client action (show, click, dismiss...) to the server: the
 * ZeroRatingCallable step 3 sends the action code with the entrance's id, type and name.
 */
public final class ClientActionReporter {
    private ClientActionReporter() {
    }

    /**
     * Runs on the data-free settings' background executor, as DataFreeReporter's events do. With
     * no settings or executor, the action is not uploaded.
     */
    public static void reportEntranceAction(ClientActionType action, EntranceInfo entrance) {
        DataFreeService settings = ManagerProxy.currentSettings();
        if (settings != null) {
            Executor executor = settings.getBackgroundExecutor();
            if (executor != null) {
                TaskExecutor.call(new ZeroRatingCallable(entrance, action, 3), executor, null);
            }
        }
    }
}
