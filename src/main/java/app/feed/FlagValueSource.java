package app.feed;

/**
 * Interface for an object that reads flag values by key.
 */
public interface FlagValueSource {

  /** Returns the value for the given flag name, or null. */
  Object getFlagValue(String flagName);
}
