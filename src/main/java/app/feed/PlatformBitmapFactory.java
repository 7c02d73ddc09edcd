package app.feed;

/** Creates the bitmaps that post-processors draw their output into; handed along the processor chain. */
public interface PlatformBitmapFactory {
}
