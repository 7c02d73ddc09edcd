package app.feed;

/**
 * Makes the feature switch a component asks its features through.
 */
public interface FeatureSwitchFactory {
    FeatureSwitch createSwitch();
}
