/*
 * Supports RecyclerView dragging: it reports a move from one view holder to another and switches
 * dragging on or off.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveCallback {
    void onItemMoved(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2);

    void setDragEnabled(boolean z);
}
