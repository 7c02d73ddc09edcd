/*
 * Single-method callback that receives a selected position as an int.
 */
package app.feed;

public interface IntCallback {
	void onSelected(int position);
}
