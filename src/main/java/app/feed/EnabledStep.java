/*
 * A ToggleConfig that is enabled by default.
 */
package app.feed;

public final class EnabledStep extends ToggleConfig {
  public EnabledStep() {
    this(true);
  }

  public EnabledStep(boolean enabled) {
    super(enabled);
  }
}
