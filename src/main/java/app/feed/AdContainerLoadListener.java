package app.feed;

/**
 * The load listener AdSparkDelegate sets on an ad page's container config. It keeps the ad
 * container view it was made for; what it does on a load is not known.
 */
public final class AdContainerLoadListener {
    public final HybridContainerView config;

    public AdContainerLoadListener(HybridContainerView config) {
        this.config = config;
    }
}
