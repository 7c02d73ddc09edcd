/*
 * True only when both the lazy flag and the decode check hold.
 */
package app.feed;

public final class CapabilityChecker {
  public static final boolean isAvailable() {
    return LazyBooleanFlag.isBooleanFlagEnabled() && PostVideoUtils.isPostVideoDecoded();
  }
}
