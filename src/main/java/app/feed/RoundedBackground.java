package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a popup whose background and content are clipped to rounded corners. cornerRadii
 * holds eight values, two per corner, in the order top-left, top-right, bottom-right, bottom-left;
 * applyCornerRadii takes a new set into use.
 */
public class RoundedBackground extends FrameLayout {
    public float[] cornerRadii;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedBackground(Context context) {
        super(context);
    }

    public RoundedBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rebuilds the clip from the view's cornerRadii and redraws it. */
    public static void applyCornerRadii(RoundedBackground view) {
        view.updateClipPath();
        view.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath();
    }

    @Override
    public void draw(Canvas canvas) {
        if (cornerRadii == null || clipPath.isEmpty()) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    private void updateClipPath() {
        clipPath.reset();
        if (cornerRadii != null && cornerRadii.length == 8) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        }
    }
}
