package app.feed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds a row of buttons to an alert, the way ButtonRowSectionKt.withButtonRow adds one to a bottom
 * sheet: the block fills a fresh ButtonRowSection, and its options become the alert's buttons. As
 * ButtonRowSection.positiveButton/negativeButton tell them apart, a highlighted option (variant 1)
 * becomes the positive button and a plain one the negative button; an option whose slot is already
 * taken is dropped. Clicking a button runs the option's onSelect, if it has one; the alert closes
 * either way.
 */
public final class DialogButtons {
    private DialogButtons() {
    }

    public static AlertBuilder addButtons(AlertBuilder builder, Function1<? super ButtonRowSection, Unit> block) {
        ButtonRowSection row = new ButtonRowSection(builder.context);
        block.invoke(row);
        for (OptionItem item : row.items) {
            DialogInterface.OnClickListener listener = toListener(item.onSelect);
            if (item.variant == 1) {
                if (builder.positiveButton == null) {
                    builder.setPositiveButton(item.text, listener);
                }
            } else if (builder.negativeButton == null) {
                builder.setNegativeButton(item.text, listener);
            }
        }
        return builder;
    }

    private static DialogInterface.OnClickListener toListener(Function1<SheetOption, Unit> onSelect) {
        if (onSelect == null) {
            return null;
        }
        return (dialog, which) -> onSelect.invoke(new SheetOption());
    }
}
