/*
 * Callback that receives a shown item together with its position.
 */
package app.feed;

public interface ShownItemCallback {
	void onItem(Object item, int pos);
}
