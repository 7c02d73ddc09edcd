package app.feed;

/**
 * How a layout node's size is constrained when it is measured.
 */
public enum MeasureMode {
    UNDEFINED,
    EXACTLY,
    AT_MOST
}
