/*
 * Implements OptionTarget as an inert store for wherever no real target is wanted. release and
 * remove have no effect and the native handle reads as 0. parseOption answers null just as the
 * setters do, so a router that forwards here hands its caller no OptionResult.
 */
package app.feed;

import org.json.JSONObject;

/**
 * No-op OptionStore. Every setter returns null and every getter returns the
 * type's zero value.
 */
public final class NullOptionStore implements OptionTarget {

  @Override public final void release() {}
  @Override public final long getNativeHandle() { return 0L; }
  @Override public final void remove(int id) {}

  @Override public final OptionResult setIntOption(int id, int value) { return null; }
  @Override public final OptionResult setFloatOption(int id, float value) { return null; }
  @Override public final OptionResult setStringOption(int id, String value) { return null; }
  @Override public final OptionResult setLongOption(int id, long value) { return null; }
  @Override public OptionResult parseOption(int optionId, JSONObject opts) { return null; }

  @Override public final float getFloatOption(int id, float defaultVal) { return 0f; }
  @Override public final long getLongOption(int id, long defaultVal) { return 0L; }
  @Override public final String getStringOption(int id) { return null; }
}
