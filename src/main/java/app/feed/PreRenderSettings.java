package app.feed;

/**
 * The pre-render settings the player kit reads (ISimKitConfig.getPreRenderSettings): their config
 * is the app's FeatureFlagConfig, served from the pre-render experiments.
 */
public final class PreRenderSettings {
    private final PreRenderConfig preRenderConfig;

    public PreRenderSettings(PreRenderConfig preRenderConfig) {
        this.preRenderConfig = preRenderConfig;
    }

    public PreRenderConfig getPreRenderConfig() {
        return preRenderConfig;
    }
}
