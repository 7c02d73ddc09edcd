package app.feed;

/**
 * NONE is the idle state that ResetHandler restores.
 */
public enum ProcessState {
    PROGRESS,
    SUCCESS,
    FAILED,
    NONE;

    /** Set once the application's onCreate has run in this process. */
    public static boolean appCreated;

    private ProcessState() {
    }
}
