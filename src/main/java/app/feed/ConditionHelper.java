package app.feed;

/**
 * The check an enabled ConditionalCheckTask runs. Nothing in the tree sets the condition, so it
 * answers false, the same answer a disabled task gives.
 */
public final class ConditionHelper {
    private ConditionHelper() {
    }

    public static boolean check() {
        return false;
    }
}
