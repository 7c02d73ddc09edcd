/*
 * Click listener that runs its TextItem's action, read afresh on each click, and ignores the click
 * while that action is null.
 */
package app.feed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public TextItem item;

    public ActionClickListener(TextItem textItem) {
        this.item = textItem;
    }

    @Override
    public final void onClick(View view) {
        Action action = this.item.action;
        if (action != null) {
            action.execute();
        }
    }
}
