/*
 * A value consumer that can append another consumer through chain, returning the chained result.
 */
package app.feed;

public interface ChainedConsumer<I> extends ValueConsumer<I> {
	ChainedConsumer<I> chain(ValueConsumer<I> consumer);
}
