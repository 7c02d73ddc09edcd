/*
 * RecyclerView whose flings keep their horizontal velocity but scale vertical velocity to 75%; for
 * example, 4000 becomes 3000 before the base fling.
 */
package app.feed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class SlowFlingRecyclerView extends RecyclerView {
    @Override
    public final boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX, (int) (0.75F * (float) velocityY));
    }

    public SlowFlingRecyclerView(Context context) {
        super(context);
    }
}
