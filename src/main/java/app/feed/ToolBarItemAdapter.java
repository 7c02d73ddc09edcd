/*
 * RecyclerView adapter for toolbar items. The constructor builds a new model from each given item,
 * field by field, so the adapter's list shares no model objects with the caller's list. setItems
 * replaces the whole contents, and updateItem swaps in one item matched by iconRes. Binding loads
 * the icon from the name string as a URL when it is non-empty and from nameRes otherwise. It dims
 * items whose dismissOnClick is false and shows a title only when position is a positive string
 * resource. Last, it hands the icon view to onDismiss.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolBarItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. Code that changes it directly must call a notify method itself.
     */
    @NonNull
    public final List<ToolBarItemModel> items = new ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int unused) {
        // The view type is ignored, so every row inflates the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a1n, parent, false);
        return new ToolBarItemViewHolder(this, view);
    }

    /**
     * Scans linearly for the first item with the same iconRes and replaces only that one, then
     * refreshes its row. With no match, the list is left unchanged and nothing is added. For
     * example, iconRes values [a, b, c] and a new item with b replace index 1.
     */
    public void updateItem(@NonNull ToolBarItemModel newItem) {
        boolean done = false;
        int index = 0;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object each = iterator.next();
            if (((ToolBarItemModel) each).iconRes == newItem.iconRes) {
                done = true;
                break;
            }
            index++;
        }
        if (!done) {
            index = -1;
        }

        if (index >= 0) {
            items.set(index, newItem);
            notifyItemChanged(index);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolBarItemModel item = items.get(position);

        ToolBarItemViewHolder itemHolder = (ToolBarItemViewHolder) holder;

        CustomViewBase iconView = itemHolder.iconView;

        String model = item.name;
        if (model != null && model.length() != 0) {
            // A non-empty name is treated as an image address. A null or empty name falls back to
            // the nameRes resource.
            ImageLoader.loadUrlDefault(iconView, item.name);
        } else {
            iconView.setImageResource(item.nameRes);
        }
        // 255 is full opacity and 127 is about half, matching the title alpha below.
        iconView.setImageAlpha(item.dismissOnClick ? 255 : 127);
        TextView articleName = (TextView) itemHolder.titleView;
        View itemView = holder.itemView;
        // The tag is written only for positive ids, and the other path leaves it untouched.
        if (item.position > 0) {
            holder.itemView.setTag(holder.itemView.getContext().getString(item.position));
        }
        articleName.setAlpha(item.dismissOnClick ? 1.0F : 0.49803922F);
        if (item.position <= 0) {
            articleName.setVisibility(View.GONE);
            itemView.setContentDescription(null);
        } else {
            articleName.setVisibility(View.VISIBLE);
            articleName.setText(item.position);
            // setShadowLayer takes alpha, scale and rotation as radius, dx and dy, and flags as
            // the shadow color.
            articleName.setShadowLayer(item.alpha, item.scale, item.rotation, item.flags);
            // Selected items get a leading drawable with 4 dp padding. Unselected items have their
            // compound drawables cleared, so a recycled view does not keep the icon.
            if (item.selected) {
                Drawable iconDrawable = articleName.getContext().getResources().getDrawable(R.drawable.a8f);
                articleName.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
                articleName.setCompoundDrawablePadding((int) DensityUtils.dpToPx(articleName.getContext(), 4.0F));
            } else {
                articleName.setCompoundDrawables(null, null, null, null);
            }
            itemView.setContentDescription(itemView.getContext().getText(item.position));
        }
        // Runs on every bind, after all other state is applied, so the callback sees the icon in
        // its final state.
        Function1<View, Unit> onDismiss = item.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke(iconView);
        }
    }

    public final void setItems(@NonNull List<ToolBarItemModel> newItems) {
        items.clear();
        items.addAll(newItems);
        // notifyDataSetChanged is used because the whole list may differ.
        notifyDataSetChanged();
    }

    public ToolBarItemAdapter(@NonNull List<ToolBarItemModel> initialItems) {
        List<ToolBarItemModel> source = initialItems;

        List collection = new ArrayList(CollectionSizeHintUtils.sizeOrDefault(initialItems, 10));
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            ToolBarItemModel it = (ToolBarItemModel) iterator.next();


            int iconRes = it.iconRes;
            int nameRes = it.nameRes;
            String name = it.name;
            int position = it.position;
            boolean dismissOnClick = it.dismissOnClick;
            Function2<View, ToolBarItemModel, Unit> onClick = it.onClick;
            Function2<View, ToolBarItemModel, Unit> onLongClick = it.onLongClick;
            Function2<View, ToolBarItemModel, Unit> onAltLongClick = it.onAltLongClick;
            Function1<View, Unit> onPreClick = it.onPreClick;
            Function1<View, Unit> onDismiss = it.onDismiss;
            boolean selected = it.selected;
            float alpha = it.alpha;
            float scale = it.scale;
            float rotation = it.rotation;
            int flags = it.flags;
            boolean visible = it.visible;
            // The arguments must follow the model constructor's parameter order. Each copy is a
            // new object, so the adapter's list shares no model objects with the input list.
            ToolBarItemModel copy = new ToolBarItemModel(iconRes, nameRes, name, position, dismissOnClick, onClick, onLongClick, onAltLongClick, onPreClick, onDismiss, selected, alpha, scale, rotation, flags, visible);
            collection.add(copy);
        }

        items.addAll((List) collection);
    }
}
