package app.feed;

/** Settings of the image pipeline's bitmap pool; the pipeline's defaults apply. */
public final class BitmapPoolConfig {
}
