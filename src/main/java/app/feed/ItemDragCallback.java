/*
 * Touch-helper callback for dragging RecyclerView items. It clamps the vertical drag offset so the
 * dragged item, padded by a quarter of its height, stays inside the list. It vibrates when an item
 * is picked up and on every move, and it reports each move to the ItemMoveCallback. dragEnabled is
 * set by any move during a gesture, handed to setDragEnabled in clearView and then reset, so the
 * handler learns once per gesture whether a move happened.
 */
package app.feed;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 拖拽回调，实现拖拽效果；
 */
public final class ItemDragCallback extends ItemTouchCallback {
    public boolean dragEnabled;

    public ItemMoveCallback moveHandler;

    public ItemDragCallback(ItemMoveCallback handler) {
        super();
        this.moveHandler = handler;
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // Returns the same fixed flag mask for every holder, whatever its position or type.
        return 983055;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float finalDy, int actionState, boolean isCurrentlyActive) {
        //限制只能在 recyclerview 内滑动
        View view = viewHolder.itemView;
        // buffer is half of a quarter of the item's height, the margin added above and below it. A
        // 200 px item gives a buffer of 25.
        double buffer = view.getHeight() * 0.25 / 2;
        double top = viewHolder.itemView.getTop() - buffer + finalDy;
        // The padded box spans 1.25 item heights from top. For example, top 10 and height 200 give
        // a bottom of 260.
        double bottom = viewHolder.itemView.getHeight() * 1.25f + top;

        // If the padded top would rise above 0, dy is reset so that it lands exactly at 0. If the
        // padded bottom would pass the list height, dy is reset so that getBottom() plus buffer
        // lands at that height.
        if (top < 0) {
            finalDy = -(float) (viewHolder.itemView.getTop() - buffer);
        } else if (bottom > recyclerView.getHeight()) {
            finalDy = (float) (recyclerView.getHeight() - (view.getBottom() + buffer));
        }
        // Drawing is passed to the superclass unless the item is in drag state and no longer
        // active.
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, finalDy, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Vibrates with duration 100 when a holder is selected for a non-idle action. The idle
        // call made when a gesture ends is silent.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            VibratorUtils.vibrateFor(AppServices.getAppContext(), 100);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        VibratorUtils.vibrateFor(AppServices.getAppContext(), 50);
        this.moveHandler.onItemMoved(source, target);
        this.dragEnabled = true;
        // Returning true tells ItemTouchHelper that the move was accepted.
        return true;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after super.clearView so the handler sees the flag for the gesture that just ended.
        // The reset then starts the next gesture at false.
        this.moveHandler.setDragEnabled(this.dragEnabled);
        this.dragEnabled = false;
    }
}
