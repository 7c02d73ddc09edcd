package app.feed;

public interface ChainedConsumer<I> {
	/**
	 * Returns a ChainedConsumer, so calls can be strung together.
	 */
	ChainedConsumer<I> chain(ValueConsumer<I> consumer);
}
