/*
 * Creates a new AlwaysEnabledSwitch on each call, so every switch it makes reports enabled.
 */
package app.feed;

public final class SwitchFactory implements FeatureSwitchFactory {
    @Override
    public final FeatureSwitch createSwitch() {
        return new AlwaysEnabledSwitch();
    }
}
