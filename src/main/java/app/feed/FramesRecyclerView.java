package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The thumbnail strip of a trim view. A fling keeps only flingFactor of its velocity, so the
 * strip coasts a shorter way than a plain list.
 */
public final class FramesRecyclerView extends RecyclerView {
    /** Share of a fling's velocity that is kept; 1 keeps the whole fling. */
    public double flingFactor = 1.0;

    public FramesRecyclerView(Context context) {
        super(context);
    }

    public FramesRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addScrollListener(RecyclerScrollListener listener) {
        addOnScrollListener(listener);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * flingFactor), (int) (velocityY * flingFactor));
    }
}
