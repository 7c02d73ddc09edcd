/*
 * At class load, builds a lookup table indexed by LaunchMode ordinal that gives the four listed
 * modes the distinct case numbers 1 to 4.
 */
package app.feed;

// maps LaunchMode ordinals to switch case numbers
public final class LaunchModeSwitchMap {
    /**
     * Sized to every LaunchMode constant, so any constant not assigned below keeps 0.
     */
    public static final int[] $SwitchMap$app$feed$LaunchMode = new int[LaunchMode.values().length];

    static {
        $SwitchMap$app$feed$LaunchMode[LaunchMode.STANDARD.ordinal()] = 1;
        $SwitchMap$app$feed$LaunchMode[LaunchMode.SINGLE_TASK.ordinal()] = 2;
        $SwitchMap$app$feed$LaunchMode[LaunchMode.SINGLE_TOP.ordinal()] = 3;
        $SwitchMap$app$feed$LaunchMode[LaunchMode.DICTATORIAL_TASK.ordinal()] = 4;
    }
}
