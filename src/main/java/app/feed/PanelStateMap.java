/*
 * Maps each StepState constant, used as a 1-based int, to a switch index from 1 to 6. The array is
 * sized by the number of StepState values.
 */
package app.feed;

public final class PanelStateMap {

    public static final int[] stateOrdinals = new int[StepState.values().length];

    static {
        stateOrdinals[StepState.INIT - 1] = 1;
        stateOrdinals[StepState.START - 1] = 2;
        stateOrdinals[StepState.PAUSE - 1] = 3;
        stateOrdinals[StepState.RESUME - 1] = 4;
        stateOrdinals[StepState.STOP - 1] = 5;
        stateOrdinals[StepState.RELEASE - 1] = 6;
    }
}
