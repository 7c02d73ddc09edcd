/*
 * Holds three int constants for progress states, numbered from 1, and hands out copies of their
 * list.
 */
package app.feed;

/**
 * DragState
 * Progress states: none, doing and done
 */
public final class DragState {
    public static final int NONE = 1;
    public static final int DOING = 2;
    public static final int DONE = 3;

    public static final int[] STATE_VALUES = { NONE, DOING, DONE };

    public static int[] values() {
        // The array is cloned, so writes to the returned array leave STATE_VALUES unchanged.
        return STATE_VALUES.clone();
    }

    protected DragState() { }
}
