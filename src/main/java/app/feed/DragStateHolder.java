package app.feed;

/** Holds a DragState value */
public final class DragStateHolder {
    /**
     * Starts at NONE (1), not the int default 0.
     */
    public int state = DragState.NONE;
}
