/*
 * Click listener that runs its ButtonItem's action, read afresh on each click, and ignores the
 * click while that action is null.
 */
package app.feed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public ButtonItem item;

    public ItemClickListener(ButtonItem buttonItem) {
        this.item = buttonItem;
    }

    @Override
    public final void onClick(View view) {
        Action action = this.item.action;
        if (action != null) {
            action.execute();
        }
    }
}
