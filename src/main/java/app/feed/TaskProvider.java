package app.feed;

/**
 * The name the startup launcher gives StartupTaskRegistry: its getters and cached tasks are the
 * registry's own.
 */
public final class TaskProvider extends StartupTaskRegistry {
    private TaskProvider() {
    }
}
