/*
 * RecyclerView adapter for a grouped settings list. Every row uses the same layout, but the view
 * type, which comes from the position, picks a top, middle or bottom background, and the two end
 * rows get extra padding and height. Binding copies an item's icon, title and subtitle, dims the
 * text when its status equals 1, and attaches a click handler that carries the item and its
 * position.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.List;
import java.util.Objects;

public final class SettingsListAdapter extends RecyclerView.Adapter {
    public List<ItemConfig> items;
    public final SettingsItemClickListener itemListener;

    public SettingsListAdapter(List<ItemConfig> items, SettingsItemClickListener l) {
        this.items = items;
        this.itemListener = l;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yv, parent, false);
        ViewGroup.LayoutParams boxStyle = view.getLayoutParams();
        // Inflating with a parent supplies layout params; the cast below then assumes they are
        // margin params.
        Objects.requireNonNull(boxStyle, "");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) boxStyle;
        // Type 0 gets the top background with top padding, type 1 gets the middle background with
        // the layout's own height and padding, and any other type gets the bottom background with
        // bottom padding. Both end rows are 62 dp tall with 10 dp of padding.
        if (viewType != 0) {
            if (viewType != 1) {
                view.setBackground(ContextCompatUtils.getDrawable(AppEnvironmentHolder.application, R.drawable.aa2));
                params.height = BoxedDpConverter.roundToInt(ValueWrapper.dp(62));
                view.setPadding(0, 0, 0, BoxedDpConverter.roundToInt(ValueWrapper.dp(10)));
            } else {
                view.setBackground(ContextCompatUtils.getDrawable(AppEnvironmentHolder.application, R.drawable.aa0));
            }
        } else {
            view.setBackground(ContextCompatUtils.getDrawable(AppEnvironmentHolder.application, R.drawable.aa1));
            view.setPadding(0, BoxedDpConverter.roundToInt(ValueWrapper.dp(10)), 0, 0);
            params.height = BoxedDpConverter.roundToInt(ValueWrapper.dp(62));
        }

        view.setLayoutParams(params);

        return new SettingItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        SettingItemViewHolder itemHolder = (SettingItemViewHolder) holder;
        ItemConfig item = this.items.get(pos);
        if (item != null) {
            itemHolder.iconView.setIconRes(item.type);
            itemHolder.titleView.setText(item.title);
            itemHolder.subtitleView.setText(item.url);
            // Alpha is reset to 1 because holders are recycled and may still be dimmed from an
            // earlier item.
            itemHolder.titleView.setAlpha(1f);
            itemHolder.subtitleView.setAlpha(1f);
            Integer status = item.status;
            if (status != null) {
                int statusValue = status.intValue();
                if (statusValue == 1) {
                    itemHolder.titleView.setAlpha(0.6f);
                    itemHolder.subtitleView.setAlpha(0.6f);
                }
            }
        }

        // The listener is set even for a null item, which ItemClickHandler then receives.
        itemHolder.itemView.setOnClickListener(new ItemClickHandler(SettingsListAdapter.this, item, pos));
    }

    @Override
    public final int getItemViewType(int pos) {
        // Position 0 is checked before the last position, so a one-item list gets the top style,
        // and two items get top then bottom.
        if (pos == 0) {
            return 0;
        }
        if (pos == this.items.size() - 1) {
            return 2;
        }
        return 1;
    }
}
