package app.feed;

/** A scheduled preload; running it starts the preload. */
public interface PreloadTrigger extends Runnable {
}
