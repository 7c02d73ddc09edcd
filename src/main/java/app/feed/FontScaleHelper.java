package app.feed;

/** Applies the user's font scale (Configuration.fontScale) to an sp size. */
public final class FontScaleHelper {
    private FontScaleHelper() {
    }

    /** The size times the current font scale, read through DayAndDeviceUtils.getFontScale. */
    public static float scale(float sp) {
        return sp * DayAndDeviceUtils.getFontScale(AppEnvironmentHolder.application);
    }
}
