/*
 * Runs a two-argument action with a toolbar item's id and selected flag, with clicks spaced by a
 * 1000 ms interval.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ToolbarItemDebouncedClickListener extends IntervalDebouncedClickListener {

    public Function2 action;
    public ClipBottomToolbarItem item;

    public ToolbarItemDebouncedClickListener(Function2 function, ClipBottomToolbarItem w) {
        super(1000L);
        action = function;
        item = w;
    }

    @Override
    public final void onDebouncedClick(View v) {
        if (action == null) {
            return;
        }
        // The id and flag are read when the click happens, so later changes to the item are seen.
        action.invoke(item.itemId, item.selected);
    }

}
