/*
 * Consumer that passes each value first to the pair's consumer and then to the next consumer, so
 * both see it in that order.
 */
package app.feed;

public final class PairedConsumer<I> implements ValueConsumer {
    public ConsumerPair pair;
    public ValueConsumer next;

    public PairedConsumer(ConsumerPair pair, ValueConsumer next) {
        this.pair = pair;
        this.next = next;
    }

    @Override
    public final void accept(Object value) {
        this.pair.consumer.accept(value);
        this.next.accept(value);
    }
}
