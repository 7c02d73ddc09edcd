/*
 * Mutable holder pairing a double with a boolean.
 */
package app.feed;

/**
 * Value and flag
 */
public final class ValueFlag {
  public ValueFlag(double value, boolean flag) {
    this.value = value;
    this.flag = flag;
  }

  public double value;
  public boolean flag;
}
