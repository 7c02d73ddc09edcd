package app.feed;

/**
 * Plain holder. The flags start false and value starts null.
 */
public final class MutableValue {
    /** Whether the pending image has been displayed / rendered (read for first_frame_rendered). */
    public boolean isDisplayed;
    public boolean isRendered;
    public Integer value;
}
