/*
 * Click listener that runs its TitleItem's action, read afresh on each click, and ignores the
 * click while that action is null.
 */
package app.feed;

import android.view.View;

public final class ContainerClickListener implements View.OnClickListener {
    public TitleItem item;

    public ContainerClickListener(TitleItem titleItem) {
        this.item = titleItem;
    }

    @Override
    public final void onClick(View view) {
        Action action = this.item.action;
        if (action != null) {
            action.execute();
        }
    }
}
