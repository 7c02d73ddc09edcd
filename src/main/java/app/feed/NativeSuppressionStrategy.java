/*
 * Stores the suppressed throwable on the cause itself. Unlike the concurrent strategy, it keeps no
 * external map.
 */
package app.feed;

/**
 * Suppression strategy that delegates to {@link Throwable#addSuppressed(Throwable)}.
 */
public final class NativeSuppressionStrategy extends ThrowableSuppressionStrategy
{
    public NativeSuppressionStrategy()
    {
        super();
    }

    @Override
    public final void addSuppressed(Throwable cause, Throwable suppressed)
    {
        cause.addSuppressed(suppressed);
    }
}
