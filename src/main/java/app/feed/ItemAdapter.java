/*
 * RecyclerView adapter for an ItemSheet. Each row is a ButtonModel with a checkbox accessory that
 * shows one SheetItem's title and subtitle, and it is checked when its position equals
 * selectedIndex. Checking or unchecking a row goes through ItemCheckListener back to the sheet.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SheetItem> items;

    /**
     * Position shown as checked; -1 or any other out-of-range value checks no row.
     */
    public int selectedIndex;

    public final ItemSheet sheet;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ButtonModel button = new ButtonModel(parent.getContext(), null, 0, 6);
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setAccessory(new CheckboxCell(parent.getContext()));
        return new ItemViewHolder(button);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SheetItem item = items.get(position);

        ButtonModel button = (ButtonModel) holder.itemView;
        button.setTitle(item.title);
        button.setSubtitle(item.subtitle);

        CheckableCell checkable = (CheckableCell) button.cell;
        checkable.setChecked(selectedIndex == position);
        // A new listener is made on every bind, so a recycled row reports its current item.
        checkable.setOnCheckedChangeListener(new ItemCheckListener(this, item));
    }

    public ItemAdapter(ItemSheet sheet, List<SheetItem> items, int selectedIndex) {
        this.sheet = sheet;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }
}
