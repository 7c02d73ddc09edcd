package app.feed;

/**
 * The switch table of PlayerStepDispatcher: entry step - 1 holds the case of that StepState step.
 * The steps INIT, START, PAUSE, RESUME, STOP and RELEASE (1 to 6) map to the cases of the same
 * numbers: set the listener, play, pause, resume, stop and release.
 */
public final class PlayerActionMappings {
    public static final int[] MAPPING = {1, 2, 3, 4, 5, 6};
}
