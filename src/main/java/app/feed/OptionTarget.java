package app.feed;

/**
 * Option store that an OptionRouter delegates to.
 */
public interface OptionTarget extends OptionStore {

  /** Shared default instance. */
  OptionTarget DEFAULT = new NullOptionStore();
}
