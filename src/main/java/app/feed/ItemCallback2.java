package app.feed;

/**
 * Callback receiving an untyped item and its position.
 */
public interface ItemCallback2 {
	void onItem(Object item, int pos);
}
