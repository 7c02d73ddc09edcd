package app.feed;

/**
 * The options a NetworkDispatcher builds its ChannelSettings from: whether the channel is enabled
 * and the feature config it reports with.
 */
public final class ChannelOptions {
    public boolean enabled = true;
    public FeatureBase feature;
}
