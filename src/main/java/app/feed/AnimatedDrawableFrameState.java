package app.feed;

/**
 * State shared by the animated-drawable hook: a frame counter that frame callbacks advance, and whether rescheduling stopped because the counter stood still between two calls.
 */
public final class AnimatedDrawableFrameState {
    public static volatile long frameCounter;
    public static volatile boolean rescheduleStopped;

    /** Called once per drawn frame while frames are counted. */
    public static void onFrame() {
        frameCounter++;
        rescheduleStopped = false;
    }

    private AnimatedDrawableFrameState() {
    }
}
