package app.feed;

/**
 * Which side of its anchor a tooltip is shown on, as the int TooltipConfig.position holds.
 * Positions start at 1.
 */
public final class TooltipPosition {
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int START = 3;
    public static final int END = 4;

    private TooltipPosition() {
    }
}
