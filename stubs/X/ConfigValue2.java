package X;

/**
 * Plain stand-in for the settings-server int that divides the expanded description height
 * (TextLineMeasurer): its key appears nowhere in the tree, so it answers the neutral divisor 1,
 * which leaves the expanded height at line height times line count.
 */
public final class ConfigValue2 {
    private ConfigValue2() {
    }

    public static int getValue() {
        return 1;
    }
}
