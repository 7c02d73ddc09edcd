package app.feed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Builds a dialog listing buttons one under another; a tap runs the button's action and closes
 * the dialog.
 */
public final class DialogBuilder4 {
    public boolean cancelable = true;
    public DialogButton2[] buttons = new DialogButton2[0];

    public final DialogBuilder4 setButtons(DialogButton2[] buttons) {
        this.buttons = buttons;
        return this;
    }

    public final Sheet build() {
        Sheet sheet = new Sheet();
        sheet.buttons = buttons;
        sheet.setCancelable(cancelable);
        return sheet;
    }

    public static final class Sheet extends DialogFragment {
        /** Not kept across recreation: a sheet restored without its buttons closes at once. */
        public DialogButton2[] buttons;

        public final void display(FragmentManager manager, String tag) {
            show(manager, tag);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (buttons == null) {
                dismissAllowingStateLoss();
                buttons = new DialogButton2[0];
            }
            CharSequence[] labels = new CharSequence[buttons.length];
            for (int i = 0; i < buttons.length; i++) {
                labels[i] = requireContext().getText(buttons[i].textRes);
            }
            return new AlertDialog.Builder(requireContext())
                    .setItems(labels, (dialog, which) -> {
                        DialogButton2 button = buttons[which];
                        if (button.onClick != null) {
                            button.onClick.invoke(button);
                        }
                    })
                    .create();
        }
    }
}
