package app.feed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag callback for the reorderable lists: subclasses answer the movement flags and moves for a
 * holder alone, without the list; swiping does nothing.
 */
public abstract class ItemTouchCallback extends ItemTouchHelper.Callback {
    public abstract int getMovementFlags(RecyclerView.ViewHolder viewHolder);

    public abstract boolean onMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return getMovementFlags(viewHolder);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return onMove(source, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * How long the list's item animator takes for the animation type (8 is a drag, any other a
     * swipe), or the helper's defaults, 200 and 250 ms, when the list has no animator.
     */
    public static long getAnimationDuration(RecyclerView recyclerView, int animationType) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator == null) {
            return animationType == ItemTouchHelper.ANIMATION_TYPE_DRAG ? 200L : 250L;
        }
        return animationType == ItemTouchHelper.ANIMATION_TYPE_DRAG ? animator.getMoveDuration() : animator.getRemoveDuration();
    }
}
