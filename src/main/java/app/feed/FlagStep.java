/*
 * A ToggleConfig step carrying a single boolean, set once at construction.
 */
package app.feed;

public class FlagStep extends ToggleConfig {
  /**
   * Separate from ToggleConfig's own state. The superclass is built with its no-argument
   * constructor.
   */
  public final boolean enabled2;

  public FlagStep(boolean enabled) {
    this.enabled2 = enabled;
  }
}
