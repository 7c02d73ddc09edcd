/*
 * A single shared ToggleConfig with no state; instance and INSTANCE refer to the same object.
 */
package app.feed;

public final class NoopStep extends ToggleConfig {
  public static final NoopStep instance = new NoopStep();
  public static final NoopStep INSTANCE = instance;
}
