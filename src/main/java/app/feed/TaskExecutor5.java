package app.feed;

/** Whether the network component runs against the offline (test) environment. */
public final class TaskExecutor5 {
    public static volatile boolean offlineEnv;

    private TaskExecutor5() {
    }
}
