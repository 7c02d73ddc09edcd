package app.feed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import common.DialogButton;

/** An action sheet shown as a list of buttons; each tap goes to its button's listener. */
public final class ActionSheetDialogFragment extends DialogFragment {
    public DialogButton[] buttons;
    public DialogInterface.OnDismissListener dismissListener;

    public ActionSheetDialogFragment() {
        this(new DialogButton[0], null);
    }

    public ActionSheetDialogFragment(DialogButton[] buttons, DialogInterface.OnDismissListener dismissListener) {
        this.buttons = buttons;
        this.dismissListener = dismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] titles = new CharSequence[this.buttons.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(this.buttons[i].titleRes);
        }
        return new AlertDialog.Builder(requireContext()).setItems(titles, (dialog, which) -> {
            DialogInterface.OnClickListener listener = this.buttons[which].listener;
            if (listener != null) {
                listener.onClick(dialog, which);
            }
        }).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }
}
