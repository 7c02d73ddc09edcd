/*
 * Item decoration that draws divider rectangles at each child of a RecyclerView with a filled,
 * anti-aliased paint in the given color. It reserves no offset space for them. In vertical mode,
 * which is the only one the constructor sets, it draws at each child's top edge, against both the
 * left and right sides. The other branch draws at each child's left edge, against the top and
 * bottom.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的分割线配置，处理分割线的绘制逻辑；
 */
public final class DividerDecoration extends ItemDecoration {
    /**
     * 分割线的颜色
     */
    public int color;
    /**
     * Created once in the constructor and reused on every draw, so drawing allocates no Paint per
     * frame.
     */
    public Paint paint;
    /**
     * RecyclerView 滚动方向，为 1 时表示纵向滚动；否则横向滚动；
     */
    public int orientation;

    public DividerDecoration(int color) {
        this.color = color;
        // Orientation always starts vertical. Nothing in this class changes it, but the field is
        // public.
        this.orientation = LinearLayout.VERTICAL;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void L(@NonNull Canvas canvas, @NonNull RecyclerView parent) {

        if (orientation == LinearLayout.VERTICAL) {
            // The right-hand rectangle is placed against this measured width.
            int width = parent.getMeasuredWidth();
            int count = parent.getChildCount();
            for (int idx = 0; idx < count; ++idx) {
                View child = parent.getChildAt(idx);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The y position is the child's top plus its top margin. For example, top 100 and
                // margin 8 give 108.
                int top = child.getTop() + params.topMargin;
                // 左边分割线+右边分割线，宽高均为 0
                canvas.drawRect(0.0F, top, 0.0F, top, this.paint);
                canvas.drawRect(width - 0.0F, top, width, top, this.paint);
            }
            return;
        }

        // Mirrors the vertical loop. x is each child's left plus its left margin, and the parent's
        // measured height is the far edge.
        int height = parent.getMeasuredHeight();
        int count2 = parent.getChildCount();
        for (int idx2 = 0; idx2 < count2; ++idx2) {
            View child2 = parent.getChildAt(idx2);
            RecyclerView.LayoutParams params2 = (RecyclerView.LayoutParams) child2.getLayoutParams();
            int left = child2.getLeft() + params2.leftMargin;
            // 上边分割线+下边分割线，宽高均为 0
            canvas.drawRect(left, 0.0F, left, 0.0F, this.paint);
            canvas.drawRect(left, height - 0.0F, left, height, this.paint);
        }
    }

    @Override
    public void L(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull LayoutState layoutState) {
        parent.getChildAdapterPosition(view);
        // Both orientations set all four offsets to 0, so items are laid out with no extra space.
        if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
