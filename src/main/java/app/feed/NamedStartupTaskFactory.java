package app.feed;

/** Wraps start-up work under a task name. */
public final class NamedStartupTaskFactory {
    private NamedStartupTaskFactory() {
    }

    public static NamedStartupTaskHandle create(String name, Runnable runnable) {
        return new NamedStartupTaskHandle(name, runnable);
    }
}
