/*
 * Callbacks for a session's text messages and for its FpsMonitorModel events.
 */
package app.feed;

public interface SessionCallback {
	void onMessage(String message);
	void onEvent(FpsMonitorModel event);
}
