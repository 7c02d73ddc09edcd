/*
 * Draws a horizontal rounded progress bar centred vertically in its bounds: a background track,
 * then a half-alpha secondary segment, then the primary segment from the left edge. progress and
 * secondaryProgress are fractions of the bounds width.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ProgressBarDrawable extends Drawable {
    public float barHeight;
    public float cornerRadius;
    /**
     * -16777216 is 0xFF000000, opaque black, the default for both colours.
     */
    public int progressColor = -16777216;
    public float progress;
    public int backgroundColor = -16777216;
    public final Paint paint;
    public float secondaryProgress;
    public final RectF rect;

    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter filter) {}

    @Override
    public final int getOpacity() {
        // -3 matches PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void draw(Canvas canvas) {
        RectF scratchRect;
        float radius;
        float width = getBounds().width();
        // The bar spans barHeight around the vertical centre, e.g. centre 20 and height 8 give top
        // 16 and bottom 24.
        float barHeight_ = barHeight / (float) 2;
        float barTop = getBounds().centerY() - barHeight_;
        float barBottom = getBounds().centerY() + barHeight_;
        Paint geomPaint=this.paint;
        geomPaint.setColor(backgroundColor);
        RectF scratchRect1 =rect;
        scratchRect1.set((float) 0, barTop, width, barBottom);
        float radius1 = cornerRadius;
        canvas.drawRoundRect(scratchRect1, radius1, radius1, geomPaint);
        // Drawn only when secondaryProgress is ahead; e.g. width 200, progress 0.25 and secondary
        // 0.6 fill 50 to 120 at half the colour's alpha (255 becomes 127).
        if (secondaryProgress > progress) {
            paint.setColor(progressColor);
            paint.setAlpha(paint.getAlpha() / 2);
            scratchRect = rect;
            radius = progress;
            scratchRect.set(radius * width , barTop, secondaryProgress * width , barBottom);
            radius1 = cornerRadius;
            canvas.drawRoundRect(scratchRect, radius1, radius1, paint);
        }
        // setColor resets alpha from the colour, undoing the halving above before the primary
        // segment from 0 to progress times width is drawn.
        paint.setColor(progressColor);
        scratchRect = rect;
        radius = progress;
        scratchRect.set((float) 0, barTop, radius * width , barBottom);
        radius1 = cornerRadius;
        canvas.drawRoundRect(scratchRect, radius1, radius1, paint);
    }

    public ProgressBarDrawable() {
        Paint $this$apply = new Paint();
        $this$apply.setAntiAlias(true);
        this.paint = $this$apply;
        rect = new RectF();
    }

    @Override
    public final boolean onLevelChange(int level) {
        boolean superChange = super.onLevelChange(level);
        // Redraws on any level change; the level itself is not used by draw.
        invalidateSelf();
        return superChange;
    }
}
