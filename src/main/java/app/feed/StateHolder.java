/*
 * Holds one ItemSheet, created with the holder and never replaced.
 */
package app.feed;

public final class StateHolder {
  public final ItemSheet state = new ItemSheet();
}
