/*
 * Callback with one method, receiving an int index.
 */
package app.feed;

public interface IndexChangeListener {
  void onIndexChanged(int index);
}
