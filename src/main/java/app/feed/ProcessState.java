package app.feed;

/**
 * NONE is the idle state that ResetHandler restores.
 */
public enum ProcessState {
    PROGRESS,
    SUCCESS,
    FAILED,
    NONE;

    private ProcessState() {
    }
}
