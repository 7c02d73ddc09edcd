/*
 * OptionAdapter creates one holder per row. bindItem mirrors the item's selected flag on the title
 * view: color p1 and bold when selected, color p8 and normal weight otherwise.
 */
package app.feed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

/**
 * Holds a single option row and styles it by its selection state.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final OptionAdapter adapter;
    public final TextView titleView;

    public OptionViewHolder(OptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // R.id.d02 must be a TextView in the row layout, or this cast throws.
        titleView = (TextView) view.findViewById(R.id.d02);
    }

    public final void bindItem(MarketplaceItemBean bean) {
        boolean selected = bean.selected;
        titleView.setSelected(selected);
        if (selected) {
            TextView colorView = titleView;
            colorView.setTextColor(colorView.getResources().getColor(R.color.p1));
            TextView styleView = titleView;
            // Style 1 is Typeface.BOLD, applied on top of the current typeface.
            styleView.setTypeface(styleView.getTypeface(), 1);
            return;
        }
        TextView colorView = titleView;
        colorView.setTextColor(colorView.getResources().getColor(R.color.p8));
        TextView styleView = titleView;
        // Typeface.create with style 0 (NORMAL) drops the bold set when the row was selected.
        styleView.setTypeface(Typeface.create(styleView.getTypeface(), 0), 0);
        TextView textView = titleView;
        try {
            // Only the unselected branch invalidates the view; any exception is printed and
            // swallowed.
            textView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
