/*
 * Told when trimming starts and each time the start moves.
 */
package app.feed;

public interface TrimCallback {
	void onTrimStart();

	void onTrimChanged(int start);
}
