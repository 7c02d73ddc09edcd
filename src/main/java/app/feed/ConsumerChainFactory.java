/*
 * Wraps a value consumer in a new ConsumerPair as the head of a chain.
 */
package app.feed;

public final class ConsumerChainFactory implements SubscribeFactory {
    @Override
    public final <I> ChainedConsumer<I> subscribe(ValueConsumer<I> consumer) {
        return new ConsumerPair<>(consumer);
    }
}
