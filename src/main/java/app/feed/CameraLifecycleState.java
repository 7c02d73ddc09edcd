package app.feed;

// Camera lifecycle states, stored as plain ints.
public final class CameraLifecycleState {
    public static final int IDLE = 1;
    
    public static final int OPENING = 2;
    
    public static final int OPENED = 3;
    
    public static final int RUNNING = 4;
    
    public static final int CLOSED = 5;
    
    public static final int DESTROYED = 6;
    public static final int[] allStates = new int[] {IDLE, OPENING, OPENED, RUNNING, CLOSED, DESTROYED};

    /**
     * Returns a copy, so a caller changing the result does not alter allStates.
     */
    public static int[] values() {
        return (int[]) allStates.clone();
    }

    protected CameraLifecycleState() {
    }
}
