package app.feed;

/**
 * A PlayerCommandTask whose get always returns false, whatever the task is.
 */
public abstract class FalseResult extends PlayerCommandTask {
    public FalseResult(byte unused) {
        super(false, (byte) 0);
    }

    @Override
    public final Object get() {
        return false;
    }
}
