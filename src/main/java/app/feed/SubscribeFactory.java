/*
 * Turns a plain value consumer into a chained consumer for the same value type.
 */
package app.feed;

public interface SubscribeFactory {
    <I> ChainedConsumer<I> subscribe(ValueConsumer<I> consumer);
}
