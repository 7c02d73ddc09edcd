/*
 * Abstract base whose only state is a FeatureConfig field shared by subclasses.
 */
package app.feed;

public abstract class BaseFeature {
    public FeatureConfig config;
}
