package app.feed;

/**
 * Whether the Open Measurement SDK is on: the enable_lite_omsdk experiment.
 */
public final class OmSdkEnabler {
    private OmSdkEnabler() {
    }

    public static boolean isEnabled() {
        return ABTestManager.getBoolean(true, "enable_lite_omsdk", false);
    }
}
