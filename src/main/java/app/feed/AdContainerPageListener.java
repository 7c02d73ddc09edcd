package app.feed;

/**
 * The page listener AdSparkDelegate sets on an ad page's container config. It keeps the ad
 * container view it was made for; what it does on a page event is not known.
 */
public final class AdContainerPageListener {
    public final HybridContainerView config;

    public AdContainerPageListener(HybridContainerView config) {
        this.config = config;
    }
}
