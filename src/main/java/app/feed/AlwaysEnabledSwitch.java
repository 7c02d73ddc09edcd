/*
 * Feature switch that reports every check as enabled, whatever key or value is passed, and returns
 * an empty string for every string lookup.
 */
package app.feed;

public final class AlwaysEnabledSwitch implements FeatureSwitch {

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isKeyEnabled(String key) {
        return true;
    }

    @Override
    public final boolean isKeyValueEnabled(String key, String value) {
        return true;
    }

    @Override
    public final String getStringValue(String key) {
        return "";
    }
}
