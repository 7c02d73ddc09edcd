package app.feed;

public final class ZoomModeMapper {
    // Maps ScaleMode ordinals to switch case numbers.
    public static final int[] scaleModeSwitch = new int[ScaleMode.values().length];

    static {
        // Only ZOOM is mapped; every other mode stays 0.
        scaleModeSwitch[ScaleMode.ZOOM.ordinal()] = 1;
    }
}
