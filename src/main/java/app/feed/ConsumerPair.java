package app.feed;

/**
 * A consumer that can be chained: chain() returns a consumer that hands each value first to this
 * one's consumer, then to the next.
 */
public final class ConsumerPair<I> implements ChainedConsumer<I> {
    public final ValueConsumer<I> consumer;

    public ConsumerPair(ValueConsumer<I> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(I value) {
        consumer.accept(value);
    }

    @Override
    public ChainedConsumer<I> chain(ValueConsumer<I> next) {
        return new ConsumerPair<>(new PairedConsumer<I>(this, next));
    }
}
