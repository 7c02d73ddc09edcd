/*
 * Single-method callback through which a changed ConfigState is delivered.
 */
package app.feed;

public interface ConfigStateListener {
  void onChanged(ConfigState state);
}
