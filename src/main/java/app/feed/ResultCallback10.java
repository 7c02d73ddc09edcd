package app.feed;

/**
 * Callback receiving a result item together with its position.
 */
public interface ResultCallback10<T> {
	void onResult(T item, int pos);
}
