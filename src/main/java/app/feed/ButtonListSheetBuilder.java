package app.feed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a dialog listing buttons one under another; a tap runs the button's action and closes
 * the dialog.
 */
public final class ButtonListSheetBuilder {
    public boolean cancelable = true;
    public ButtonListSheetButton[] buttons = new ButtonListSheetButton[0];
    /** Action rows, in groups, listed after the buttons. */
    public final Params params = new Params();

    public static final class Params {
        public final List<List<ActionItem>> items = new ArrayList<>();
    }

    public final ButtonListSheetBuilder setButtons(ButtonListSheetButton[] buttons) {
        this.buttons = buttons;
        return this;
    }

    public final Sheet build() {
        Sheet sheet = new Sheet();
        sheet.buttons = buttons;
        for (List<ActionItem> group : params.items) {
            sheet.items.addAll(group);
        }
        sheet.setCancelable(cancelable);
        return sheet;
    }

    public static final class Sheet extends DialogFragment {
        /** Not kept across recreation: a sheet restored without its buttons closes at once. */
        public ButtonListSheetButton[] buttons;
        public final List<ActionItem> items = new ArrayList<>();

        public final void display(FragmentManager manager, String tag) {
            show(manager, tag);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (buttons == null) {
                dismissAllowingStateLoss();
                buttons = new ButtonListSheetButton[0];
            }
            CharSequence[] labels = new CharSequence[buttons.length + items.size()];
            for (int i = 0; i < buttons.length; i++) {
                labels[i] = requireContext().getText(buttons[i].textRes);
            }
            for (int i = 0; i < items.size(); i++) {
                labels[buttons.length + i] = items.get(i).text;
            }
            return new AlertDialog.Builder(requireContext())
                    .setItems(labels, (dialog, which) -> {
                        if (which >= buttons.length) {
                            ActionItem item = items.get(which - buttons.length);
                            if (item.action != null) {
                                item.action.invoke();
                            }
                            return;
                        }
                        ButtonListSheetButton button = buttons[which];
                        if (button.onClick != null) {
                            button.onClick.invoke(button);
                        }
                    })
                    .create();
        }
    }
}
