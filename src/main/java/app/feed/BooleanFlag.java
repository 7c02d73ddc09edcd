/*
 * Holds an immutable boolean with one shared TRUE instance. Both factory methods return new false
 * instances, so compare flags by value, not by identity.
 */
package app.feed;

public class BooleanFlag {
    public static final BooleanFlag TRUE = new BooleanFlag(true);
    public final boolean value;

    public BooleanFlag(boolean z) {
        this.value = z;
    }

    public static BooleanFlag createFalse() {
        return new BooleanFlag(false);
    }

    public static BooleanFlag createDisabled() {
        return new BooleanFlag(false);
    }
}
