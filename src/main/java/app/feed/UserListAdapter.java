/*
 * Adapter for the user search list: each row's view type comes from its UserItem.viewType. Type 2
 * rows get a user holder, type 1 rows a text hint holder, and any other type an icon holder sized
 * by a lazily created span count. setItems replaces the list and redraws every row, and callers
 * that append to items directly must notify the change themselves.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserListAdapter extends Adapter<RecyclerView.ViewHolder> {
    public final List<UserItem> items = new ArrayList<>();
    public Function1<? super UserItem, Unit> itemClickCallback;
    /**
     * Created on first getValue, which happens in onCreateViewHolder.
     */
    public final LazyValue spanCount = LazyFactory.create(LambdaSingletons.get(282));

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return this.items.get(i).viewType;
    }

    public final void setItems(List<UserItem> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 2) {
            return new UserViewHolder(this, viewGroup);
        }
        if (i == 1) {
            return new TextHintViewHolder(viewGroup);
        }
        // Any view type other than 1 or 2 lands here.
        return new IconHolder(viewGroup, ((Number) this.spanCount.getValue()).intValue());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserItem userItem = this.items.get(i);
        // Type 3 rows only show the icon and leave the item unbound; other rows go through
        // UserItemBinder.bind.
        if (getItemViewType(i) == 3) {
            ((IconHolder) viewHolder).iconView.show();
        } else {
            ((UserItemBinder) viewHolder).bind(userItem);
        }
    }
}
