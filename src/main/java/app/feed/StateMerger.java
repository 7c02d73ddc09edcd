package app.feed;

/**
 * Contract that ChainedStore.resolve uses to validate, compare, merge and commit one value.
 */
public interface StateMerger<T> {

	/** Initial / default value. */
	T defaultValue();

	/** Combine two values, consulting the given chain. */
	T merge(T a, T b, ChainedStore chain);

	/** Returns true if the two values are the same. */
	boolean valuesEqual(T candidate, T existing);

	/** Stores the value. */
	void commit(T value);

	/** Return true if the value passes validation. */
	boolean isValid(T value);
}
