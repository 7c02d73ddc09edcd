/*
 * Turns a confirm on the draft panel into a one-shot event on the fragment's view model, and
 * ignores dismissal.
 */
package app.feed;

import kotlin.Unit;

public final class ConfirmActionHandler implements DraftPanelListener {

  public DateOfBirthFragment DateOfBirthFragment;

  public ConfirmActionHandler(DateOfBirthFragment DateOfBirthFragment) {
    this.DateOfBirthFragment = DateOfBirthFragment;
  }

  @Override
  public final void onConfirm() {

    // Unit carries no data; observers of unitEvent react to the emission itself.
    this.DateOfBirthFragment.getViewModel().unitEvent.setValue(Unit.INSTANCE);
  }

  @Override
  public final void onDismiss() {
  }
}
