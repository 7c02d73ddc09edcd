/*
 * Generic callback that receives a removed item together with its position.
 */
package app.feed;

public interface ItemRemovedCallback<T> {
	void onResult(T item, int pos);
}
