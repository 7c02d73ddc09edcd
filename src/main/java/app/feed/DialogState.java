/*
 * Holds an action sheet's optional button and dismiss callbacks along with the fragment showing
 * it. A new state starts as shown, and that flag decides whether DismissListener runs onDismissed
 * when the dialog goes away.
 */
package app.feed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogState {
    public ActionSheetDialogFragment dialog;
    public boolean shown;
    public final Function1<FragmentActivity, Unit> onPositive;
    public final Function1<FragmentActivity, Unit> onNegative;
    public final Function1<FragmentActivity, Unit> onNeutral;
    public final Function0<Unit> onDismissed;

    public DialogState() {
        // With all callbacks null, a dismissal only clears the stored dialog.
        this(null, null, null, null);
    }

    public DialogState(Function1<? super FragmentActivity, Unit> onPositive, Function1<? super FragmentActivity, Unit> onNegative, Function1<? super FragmentActivity, Unit> onNeutral, Function0<Unit> onDismissed) {
        // Unchecked casts drop the wildcard bound. Each callback still accepts any FragmentActivity.
        this.onPositive = (Function1<FragmentActivity, Unit>) onPositive;
        this.onNegative = (Function1<FragmentActivity, Unit>) onNegative;
        this.onNeutral = (Function1<FragmentActivity, Unit>) onNeutral;
        this.onDismissed = onDismissed;
        // Set at construction, so a dismissal the dialog triggers on its own reaches onDismissed.
        shown = true;
    }

    public final void dismiss() {
        // Cleared before the fragment is dismissed, so DismissListener sees shown as false and
        // skips onDismissed when the dismissal is asked for through this method.
        shown = false;
        DialogFragment frag = dialog;
        if (frag != null) {
            frag.dismiss();
        }
    }
}
