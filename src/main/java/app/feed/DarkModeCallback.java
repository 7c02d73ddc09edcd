/*
 * Receives the new dark-mode flag; DarkModeTintApplier retints on it.
 */
package app.feed;

public interface DarkModeCallback {
  void onDarkModeChanged(boolean isDarkMode);
}
