package app.feed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list decoration in the app's form: L(canvas, parent) draws it, L(outRect, view, parent, state)
 * (also named getItemOffsets) sets an item's offsets. Subclasses read nothing from the state, so
 * the list's state is not handed on.
 */
public abstract class ItemDecoration extends RecyclerView.ItemDecoration {
    public void L(Canvas canvas, RecyclerView parent) {
    }

    public void L(Rect outRect, View view, RecyclerView parent, LayoutState state) {
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, LayoutState state) {
        L(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        L(canvas, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        getItemOffsets(outRect, view, parent, (LayoutState) null);
    }
}
