package app.feed;

/**
 * A consumer that chain can join to another consumer of the same input type.
 */
public interface ChainedConsumer<I> extends ValueConsumer<I> {
    ChainedConsumer<I> chain(ValueConsumer<I> other);
}
