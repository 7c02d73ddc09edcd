package app.feed;

/**
 * Single-method callback that receives one int result through onResult.
 */
public interface LifecycleStepCallback {
    void onResult(int value);

    /** Delivers a step (see StepState) as the result. */
    default void post(int step) {
        onResult(step);
    }

    /** The same call under the name PlayerStepDispatcher gives it. */
    default void dispatch(int action) {
        onResult(action);
    }
}
