package app.feed;

/**
 * Holds the one task manager of the video-time activity tasks, created on first use.
 */
public final class TaskConfigProvider {
    public static volatile ActivityTaskManager instance;

    public static ActivityTaskManager get() {
        if (instance == null) {
            synchronized (TaskConfigProvider.class) {
                if (instance == null) {
                    instance = new VideoTimeTaskManager();
                }
            }
        }
        return instance;
    }
}
