package app.feed;

/**
 * The CPU monitor's settings: whether it uploads, and how often it samples in the foreground and
 * in the background (ms).
 */
public class CpuConfig implements FeatureSwitch {
    public boolean enabled;
    public int frontCollectInterval = 2 * 60 * 1000;
    public int backCollectInterval = 10 * 60 * 1000;

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
