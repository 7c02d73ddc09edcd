package app.feed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Drag handling for the media grid. Dragged items draw 1.25 times larger, and the final move is
 * reported once on release.
 */
public final class MediaGridDragCallback
extends ItemTouchCallback {
    public boolean animating;
    public MediaGridAdapter adapter;

    public MediaGridDragCallback(MediaGridAdapter mediaGridAdapter) {
        this.adapter = mediaGridAdapter;
    }

    @Override
    public final int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        return 983055;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int n, boolean bl) {
        View itemView = viewHolder.itemView;
        // d is the overhang per side of the 1.25x item. A height of 200 gives 25.
        double d = (double) itemView.getHeight() * 0.25 / 2.0;
        double d2 = (double) viewHolder.itemView.getTop() - d + (double) f2;
        // With top 100, height 200 and f2 0, the enlarged span is 75..325.
        double d3 = (float) viewHolder.itemView.getHeight() * 1.25f + d2;
        // Keep the enlarged item inside the list bounds
        if (d2 < 0.0) {
            // Shifts f2 so the enlarged top lands exactly at 0.
            f2 = -(float) (viewHolder.itemView.getTop() - d);
        } else if (d3 > (double) recyclerView.getHeight()) {
            f2 = (float) (recyclerView.getHeight() - (itemView.getBottom() + d));
        }
        // For n 2 without bl, only the first such frame after a drawn frame animates back to scale
        // 1 and zero translation. Later frames do nothing.
        if (n == 2 && !bl) {
            if (this.animating) {
                this.animating = false;
                viewHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).setDuration(ItemTouchCallback.getAnimationDuration(recyclerView, 8)).start();
                return;
            }
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, n, bl);
            this.animating = true;
        }
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int n) {
        // Holders of view type 10003 never vibrate or record a start index.
        if (n != 0 && viewHolder != null && viewHolder.getItemViewType() != 10003) {
            VibratorUtils.vibrateFor(AppEnvironmentHolder.application, 100);
            MediaGridAdapter mediaGridAdapter = this.adapter;
            AlbumItemViewHolder albumItemViewHolder = (AlbumItemViewHolder) viewHolder;
            albumItemViewHolder.resetScale();
            // Keeps the start position so clearView can report the move from it to the end
            // position.
            mediaGridAdapter.selectedIndex = albumItemViewHolder.getAdapterPosition();
        }
        super.onSelectedChanged(viewHolder, n);
    }

    @Override
    public final boolean onMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        VibratorUtils.vibrateFor(AppEnvironmentHolder.application, 50);
        MediaGridAdapter mediaGridAdapter = this.adapter;
        // With showFooter set, moves involving a 10003 holder are ignored, but true is still
        // returned.
        if (!mediaGridAdapter.showFooter || viewHolder.getItemViewType() != 10003 && target.getItemViewType() != 10003) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            int size = mediaGridAdapter.items.size();
            // Both indices must lie within items; otherwise nothing moves.
            if (from >= 0 && size > from) {
                int size1 = mediaGridAdapter.items.size();
                if (to >= 0 && size1 > to) {
                    mediaGridAdapter.notifyItemMoved(from, to);
                    Object item = mediaGridAdapter.items.remove(from);
                    ((List) mediaGridAdapter.items).add(to, item);
                }
            }
        }
        return true;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() != 10003) {
            MediaGridAdapter mediaGridAdapter = this.adapter;
            AlbumItemViewHolder albumItemViewHolder = (AlbumItemViewHolder) viewHolder;
            // -1 means no recorded drag. The listener fires only if the position changed, and the
            // index is reset so the move is reported once.
            if (mediaGridAdapter.selectedIndex != -1) {
                albumItemViewHolder.resetScale();
                int n = albumItemViewHolder.getAdapterPosition();
                if (n != mediaGridAdapter.selectedIndex) {
                    MediaThumbnailItemListener listener = mediaGridAdapter.listener;
                    if (listener != null) {
                        listener.onItemMoved(mediaGridAdapter.selectedIndex, n);
                    }
                }
                mediaGridAdapter.selectedIndex = -1;
            }
        }
        super.clearView(recyclerView, viewHolder);
    }
}
