package app.feed;

public final class StateSwitchMap2 {
    /**
     * States other than start, resume and pause map to 0.
     */
    public static final int[] switchMap = new int[PlayerState.values().length];

    static {
        switchMap[PlayerState.STATE_START.ordinal()] = 1;
        switchMap[PlayerState.STATE_RESUME.ordinal()] = 2;
        switchMap[PlayerState.STATE_PAUSE.ordinal()] = 3;
    }
}
