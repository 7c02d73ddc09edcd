package app.feed;

public final class DebugFlags {
  /**
   * Read once at class load; later changes to AppContext2.initialized are not seen.
   */
  public static final boolean DEBUG = AppContext2.initialized;
}
