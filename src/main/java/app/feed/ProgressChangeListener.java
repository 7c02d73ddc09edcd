/*
 * Receives one progress value, or a range given end first, then start.
 */
package app.feed;

public interface ProgressChangeListener {
	void onProgress(int progress);
	void onProgressRange(int end, int start);
}
