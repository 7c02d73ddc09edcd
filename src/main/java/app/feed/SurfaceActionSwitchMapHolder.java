/*
 * Maps SurfaceAction ordinals to case numbers: ADD_SURFACE to 1, SET_SURFACE to 2, and any other
 * constant to 0.
 */
package app.feed;

// ordinal lookup table for switching on SurfaceAction
public final class SurfaceActionSwitchMapHolder {
    public static final int[] surfaceActionSwitchMap = new int[SurfaceAction.values().length];

    static {
        try {
            surfaceActionSwitchMap[SurfaceAction.ADD_SURFACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            surfaceActionSwitchMap[SurfaceAction.SET_SURFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
