/*
 * Reports the inner feed ad experiment by unboxing KEY_TAG's value to a boolean.
 */
package app.feed;

public final class AdExperimentFlag {
    public static boolean isFeatureEnabled() {
        return (Boolean) InnerFeedAdExperiment.KEY_TAG.getValue();
    }
}
