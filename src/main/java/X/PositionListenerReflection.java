package X;

import java.lang.reflect.Method;

/**
 * Handles on the two callbacks of the platform's hidden RenderNode.PositionUpdateListener,
 * looked up once when the class loads. Where the platform lacks them or refuses the lookup they
 * stay null, and a call through them fails.
 */
public final class PositionListenerReflection {
    /** positionChanged(long frameNumber, int left, int top, int right, int bottom). */
    public static final Method positionChangedMethod;
    /** positionLost(long frameNumber). */
    public static final Method positionLostMethod;

    static {
        Method changed = null;
        Method lost = null;
        try {
            Class<?> listenerClass = Class.forName("android.graphics.RenderNode$PositionUpdateListener");
            changed = listenerClass.getMethod("positionChanged", long.class, int.class, int.class, int.class, int.class);
            lost = listenerClass.getMethod("positionLost", long.class);
        } catch (Throwable ignored) {
            // Not available on this platform.
        }
        positionChangedMethod = changed;
        positionLostMethod = lost;
    }

    private PositionListenerReflection() {
    }
}
