package app.feed;

/**
 * Turns the frame option a CreativePreviewEditor caller passes into the form VideoEditor.getFrameAt
 * takes. Both use the same numbering, so the value is passed on unchanged.
 */
public final class FrameIndexConverter {
    public static int convert(int index) {
        return index;
    }
}
