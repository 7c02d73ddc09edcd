package app.feed;

/**
 * Reads of the auto-bitrate fit (BitrateSelectorBase.AutoBitrateParams) for the selectors:
 * SpeedShiftBitrateSelector reports a selection made by the fit under the fit's tag.
 */
public final class AutoBitrateHelper {
    private AutoBitrateHelper() {
    }

    /** The tag of the fit; null when there is no fit. */
    public static String getTag(BitrateSelectorBase.AutoBitrateParams params) {
        return params == null ? null : params.getTag();
    }
}
