/*
 * Closes the sheet when its navigation button runs this function. Immersive sheets close their
 * parent dialog fragment, and other sheets finish the host activity.
 */
package app.feed;

import androidx.fragment.app.DialogFragment;
import android.app.Activity;
import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissRunnable extends LambdaBase implements Function0 {
  public SheetConfig config;
  public SheetFragment sheet;

  public DismissRunnable(SheetFragment sheet, SheetConfig config) {
    super(0);
    this.sheet = sheet;
    this.config = config;
  }

  @Override
  public final Object invoke() {
    if (config.immersive) {
      SheetFragment fragment = sheet;
      HiddenState hiddenState = HiddenState.INSTANCE;
      // When no parent dialog fragment is found, nothing is dismissed.
      DialogFragment dialogFragment = SheetCallbacks.findParentSheet(fragment);
      if (dialogFragment != null) {
        Dialog dialog = dialogFragment.getDialog();
        // The hidden state is set on the dialog before onCancel and dismiss run, and onCancel is
        // skipped when the fragment has no dialog.
        SheetCallbacks.setDialogCallback(dialogFragment.getDialog(), hiddenState);
        if (dialog != null) {
          dialogFragment.onCancel(dialog);
        }
        dialogFragment.dismiss();
      }
    } else {
      Activity activity = sheet.getActivity();
      if (activity != null) {
        activity.finish();
      }
    }
    return Unit.INSTANCE;
  }
}
