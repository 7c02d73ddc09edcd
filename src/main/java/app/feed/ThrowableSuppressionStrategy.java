package app.feed;

/** How a suppressed exception is attached to the exception that caused it. */
public abstract class ThrowableSuppressionStrategy {
    public abstract void addSuppressed(Throwable cause, Throwable suppressed);
}
