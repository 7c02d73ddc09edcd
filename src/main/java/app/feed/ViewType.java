package app.feed;

/** Where a touch point for focus and metering was taken: on the preview view, or on the camera frame itself. */
public final class ViewType {
    /** Coordinates on the preview view, which shows the frame rotated (and mirrored for the front camera). */
    public static final int VIEW = 0;
    /** Coordinates already in the camera frame's orientation. */
    public static final int ORIGINAL_FRAME = 1;

    private ViewType() {
    }
}
