/*
 * Row click listener that passes its bound user item to the adapter's item click callback. Clicks
 * filtered by the debounce base (interval 500) are dropped, and nothing happens when no callback
 * is set.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class UserItemClickListener extends IntervalDebouncedClickListener {
    public UserViewHolder holder;
    public UserItem item;

    public UserItemClickListener(UserViewHolder userViewHolder, UserItem userItem) {
        super(500L);
        this.holder = userViewHolder;
        this.item = userItem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // The callback is read at click time, so one set after binding is still used.
        Function1 function1 = this.holder.adapter.itemClickCallback;
        if (function1 != null) {
            function1.invoke(this.item);
        }
    }
}
