package app.feed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DensityScaleFunction extends Lambda implements Function2 {
    static {
        new DensityScaleFunction();
    }

    public DensityScaleFunction() {
        super(2);
    }

    /**
     * Returns the screen height times the first fraction when VideoVisibilityModeFeatureFlags is on, otherwise times
     * the second. The result truncates toward zero, so 0.5 of 2001 gives 1000.
     */
    public static int scale(float f, float f2) {
        if (VideoVisibilityModeFeatureFlags.enabled) {
            return (int) (PanelSizeUtils.getScreenHeight() * f);
        }
        return (int) (PanelSizeUtils.getScreenHeight() * f2);
    }

    public static int scaleByDensity(float f, float f2) {
        return scale(f, f2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return scale(((Number) o).floatValue(), ((Number) o1).floatValue());
    }
}
