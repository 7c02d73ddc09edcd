/*
 * Popup trigger scene of type NONE. Its `isDismissed` returns `isEnabled`, which starts true, so
 * the scene reports dismissed from construction.
 */
package app.feed;

public final class DefaultEnabledState extends PopupTriggerScene {
  public boolean isEnabled = true;

  public DefaultEnabledState() {
    super(SceneType.NONE);
  }

  @Override
  public final void dismiss() {
    // Dismissing only sets the flag back to true, so it never changes the reported state unless
    // another caller cleared the public field.
    this.isEnabled = true;
  }

  @Override
  public final boolean isDismissed() {
    return this.isEnabled;
  }
}
