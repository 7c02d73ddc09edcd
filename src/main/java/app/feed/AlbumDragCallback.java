/*
 * Lets the user reorder the photo album list by dragging while keeping the adapter's selected
 * cover index on the same image. onSelectedChanged locks the adapter and records the start
 * position, onMove swaps in a fresh copy of the item list at each step, and clearView unlocks,
 * reports start and drop positions and shifts selectedPosition. The adapter is read from the
 * container in every callback, so albumAdapter must be set before a drag begins.
 */
package app.feed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Drag-to-reorder callback for the photo album list.
 */
public final class AlbumDragCallback extends ItemTouchCallback {

    public PhotoDescContainer container;

    public AlbumDragCallback(PhotoDescContainer container) {
        this.container = container;
    }

    @Override
    public final int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        return 786444;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Enlarges the item by 20% while the finger holds it and restores normal size once it is
        // released.
        if (isCurrentlyActive) {
            viewHolder.itemView.setScaleX(1.2f);
            viewHolder.itemView.setScaleY(1.2f);
        } else {
            viewHolder.itemView.setScaleX(1.0f);
            viewHolder.itemView.setScaleY(1.0f);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        PageSelectorAdapter adapter = container.albumAdapter;
        // A null holder means nothing is selected; locked and pendingPosition are then left
        // untouched.
        if (viewHolder == null) return;

        adapter.locked = true;   // lock the adapter
        // Kept until clearView, which compares it with the drop position to move the selection.
        adapter.pendingPosition = viewHolder.getAdapterPosition();

        Integer pendingTarget = adapter.pendingPosition;
        // A picked first item has its label hidden directly; otherwise item 0 is rebound with
        // payload 1.
        if (pendingTarget != null && pendingTarget == 0) {
            AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
            holder.labelView.setVisibility(View.GONE);
        } else {
            adapter.notifyItemChanged(0, 1);
        }
    }

    @Override
    public final boolean onMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        PageSelectorAdapter adapter = container.albumAdapter;
        int fromPos = source.getAdapterPosition();
        int toPos = target.getAdapterPosition();

        // move item in list
        List newList = new ArrayList<>(adapter.items);
        // Moving 1 to 3 in [A,B,C,D,E]: remove leaves [A,C,D,E], then B goes in at 3, giving
        // [A,C,D,B,E].
        newList.add(toPos, newList.remove(fromPos));
        adapter.items = newList;
        adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        PageSelectorAdapter adapter = container.albumAdapter;
        adapter.locked = false;   // unlock the adapter

        int finalPos = viewHolder.getAdapterPosition();
        Integer pending = adapter.pendingPosition;
        if (pending != null) {
            int fromPos = pending;
            Function2<? super Integer, ? super Integer, Unit> itemChangedCallback = adapter.onItemChanged;
            if (itemChangedCallback != null) {
                itemChangedCallback.invoke(fromPos, finalPos);
            }
        }

        int selected = adapter.selectedPosition;
        int newIdx = selected;
        if (pending != null) {
            int fromPos = pending;
            // A selected moved item takes the drop position; items in between shift toward the
            // start: selected 2, from 1, drop 3 gives 1; selected 2, from 4, drop 1 gives 3.
            if (selected == fromPos) {
                newIdx = finalPos;
            } else if (fromPos < selected && selected <= finalPos) {
                newIdx = selected - 1;
            } else if (finalPos <= selected && selected < fromPos) {
                newIdx = selected + 1;
            }
        }
        adapter.setSelectedPosition(newIdx);

        adapter.notifyItemChanged(0, 1);
        super.clearView(recyclerView, viewHolder);
    }
}
