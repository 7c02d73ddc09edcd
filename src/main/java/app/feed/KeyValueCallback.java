/*
 * Callback that receives one pair of strings, a key and a value.
 */
package app.feed;

public interface KeyValueCallback {
  void onPair(String key, String value);
}
