package app.feed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Brightness options per activity. No setting source exists in this build, so both switches keep
 * their plain default (off); the set of adjusted activities is filled as BrightnessApplier runs.
 */
public final class BrightnessActivityConfig {
    /** Whether each adjusted activity's simple name is recorded, exempting it from the floor later. */
    public static boolean recordActivities;
    public static final Set<String> adjustedActivities = new CopyOnWriteArraySet<>();

    private BrightnessActivityConfig() {
    }

    /** Whether a ratio above 1 is capped at 1. */
    public static boolean clampToMax() {
        return false;
    }

    public static Set<String> getAdjustedActivities() {
        return adjustedActivities;
    }
}
