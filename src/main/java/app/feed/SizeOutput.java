package app.feed;

/** A width and height in pixels that a fitting method fills in for its caller. */
public final class SizeOutput {
    public int width;
    public int height;

    public SizeOutput(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
