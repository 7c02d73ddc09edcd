package app.feed;

/**
 * A Task2 whose get always returns false, whatever the task is.
 */
public abstract class FalseResult extends Task2 {
    public FalseResult(byte unused) {
        super(false, (byte) 0);
    }

    @Override
    public final Object get() {
        return false;
    }
}
