package app.feed;

/**
 * Receives the new ConfigState each time it changes.
 */
public interface ConfigListener2 {
  void onChanged(ConfigState state);
}
