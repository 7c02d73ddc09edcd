/*
 * Click handler for one button of a ButtonListSection. It calls the item's onSelect with the
 * matching option. Then, if closeOnSelect is still set, it passes the button's index to the
 * section callback. By default that callback records the index on the sheet and dismisses it.
 */
package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonClickListener implements View.OnClickListener {
    public OptionItem item;
    public SheetOption option;
    public int index;
    public ButtonListSection section;

    @Override
    public final void onClick(View view) {
        Function1<SheetOption, Unit> onSelect = this.item.onSelect;
        if (onSelect != null) {
            onSelect.invoke(this.option);
        }

        // closeOnSelect is read after onSelect has run, so onSelect can clear it to keep the sheet
        // open.
        if (this.option.closeOnSelect) {
            this.section.callback.invoke(Integer.valueOf(this.index));
        }

    }

    public ButtonClickListener(OptionItem item, SheetOption option, int index, ButtonListSection section) {
        this.item = item;
        this.option = option;
        this.index = index;
        this.section = section;
    }
}
