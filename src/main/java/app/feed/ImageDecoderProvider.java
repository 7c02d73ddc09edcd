package app.feed;

/** The image pipeline's network fetcher, set on the pipeline config at start-up. */
public class ImageDecoderProvider {
}
