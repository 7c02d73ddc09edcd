/*
 * Receives a seek target progress and a notice that seeking began.
 */
package app.feed;

public interface SeekCallback {
	void onSeekTo(int progress);
	void onSeekStart();
}
