package app.feed;

/**
 * Passes true to PlayerCommandTask, unlike FalseResult, but get still returns false.
 */
public abstract class BooleanResult<T> extends PlayerCommandTask {
    public BooleanResult(byte unused) {
        super(true, (byte) 0);
    }

    /** The same, for subclasses that pass the unused marker as an int literal. */
    public BooleanResult(int unused) {
        this((byte) 0);
    }

    @Override
    public final Object get() {
        return false;
    }
}
