package app.feed;

/** Wraps start-up work under a task name. */
public final class NamedStartupTaskFactory {
    private NamedStartupTaskFactory() {
    }

    public static TaskHandle2 create(String name, Runnable runnable) {
        return new TaskHandle2(name, runnable);
    }
}
