/*
 * A single-method callback that receives one value of type I.
 */
package app.feed;

public interface ValueConsumer<I> {
	void accept(I value);
}
