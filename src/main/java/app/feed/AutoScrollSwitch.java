package app.feed;

/** Whether auto-scroll was switched on or off, as reported with its state changes. */
public final class AutoScrollSwitch {
    public static final int CLOSE = 0;
    public static final int OPEN = 1;

    private AutoScrollSwitch() {
    }
}
