/*
 * Checkbox listener that reports the row's item to the sheet's onItemSelected, if one is set, and
 * then dismisses the sheet.
 */
package app.feed;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public ItemAdapter adapter;

    public SheetItem item;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Function1 callback = adapter.sheet.onItemSelected;
        if (callback != null) {
            callback.invoke(item);
        }

        adapter.sheet.dismiss();
    }

    public ItemCheckListener(ItemAdapter adapter, SheetItem item) {
        this.adapter = adapter;
        this.item = item;
    }
}
