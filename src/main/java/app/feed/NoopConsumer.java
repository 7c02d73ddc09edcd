/*
 * Shared value consumer whose accept ignores every value passed in.
 */
package app.feed;

public final class NoopConsumer<I> implements ValueConsumer {
    public static final NoopConsumer INSTANCE = new NoopConsumer<>();

    @Override
    public final void accept(Object value) {
    }
}
