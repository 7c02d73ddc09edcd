/*
 * Called with the new on/off state after something is toggled.
 */
package app.feed;

public interface ToggleCallback {
	void onToggled(boolean isEnabled);
}
