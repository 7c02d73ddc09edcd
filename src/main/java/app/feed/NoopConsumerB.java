/*
 * Shared value consumer; accept drops each value without acting on it.
 */
package app.feed;

public final class NoopConsumerB<I> implements ValueConsumer {
    public static final NoopConsumerB INSTANCE = new NoopConsumerB<>();

    @Override
    public final void accept(Object value) {
    }
}
