/*
 * Toggles a music row's selection based on the item's selected flag: it updates the select view,
 * sets the item's status and reports SELECT or UNSELECT to the row's listener.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class SelectToggleClickListener extends SingleClickListener {
    public MusicItemView holder;

    @Override
    public final void onSingleClick(View view) {
        // Status mirrors the choice made here, 1 after selecting and 0 after unselecting.
        if (this.holder.item.selected) {
            this.holder.selectView.setSelected(false);
            this.holder.item.status = 0;
            Function2 function2 = this.holder.operationListener;
            if (function2 != null) {
                function2.invoke(MusicAction.UNSELECT, this.holder.item);
            }
        } else {
            this.holder.selectView.setSelected(true);
            this.holder.item.status = 1;
            Function2 function22 = this.holder.operationListener;
            if (function22 != null) {
                function22.invoke(MusicAction.SELECT, this.holder.item);
            }
        }
    }

    public SelectToggleClickListener(MusicItemView musicItemView) {
        super(1000L);
        this.holder = musicItemView;
    }
}
