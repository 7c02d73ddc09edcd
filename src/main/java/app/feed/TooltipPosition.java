package app.feed;

/**
 * Which side of its anchor a tooltip is shown on.
 */
public enum TooltipPosition {
    TOP,
    BOTTOM,
    START,
    END
}
