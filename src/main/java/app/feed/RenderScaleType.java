package app.feed;

/**
 * How a frame renderer fits its input into the output size (GLBaseRender.setScaleType).
 * CENTER_INSIDE fits the whole frame, shrinking one axis to keep the aspect ratio.
 */
public final class RenderScaleType {
    public static final int CENTER_INSIDE = 1;

    private RenderScaleType() {
    }
}
