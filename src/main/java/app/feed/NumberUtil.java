package app.feed;

/**
 * A mutable number holder: the progress an {@link AnimationController} reads on each step.
 * Callers reset it by writing {@link #value} before restarting the controller.
 */
public final class NumberUtil {
    public float value;
}
