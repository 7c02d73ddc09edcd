/*
 * Draws a filled shape with a blurred shadow and rebuilds the shape's path whenever the bounds
 * change. The path is either a pill inset horizontally by inset, or a shape capped by a left
 * semicircle of radius and a right semicircle of half the bounds height. draw paints the same path
 * twice, shadow first so the fill covers it. Alpha and the colour filter reach only the fill
 * paint.
 */
package app.feed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundedShadowDrawable extends Drawable {
   public final float radius;
   public final int color;
   public final boolean pill;
   public final int inset;
   public final Paint shadowPaint;
   public final Paint fillPaint;
   public final Path path;
   public final RectF bounds;

   public RoundedShadowDrawable(float radius, int color, boolean pill, int inset) {
      this.radius = radius;
      this.color = color;
      this.pill = pill;
      this.inset = inset;
      this.path = new Path();
      this.bounds = new RectF();
      Paint paint = new Paint(1);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(color);
      this.fillPaint = paint;
      Paint fillShadowPaint = new Paint(1);
      fillShadowPaint.setColor(1073741824);
      fillShadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      // OUTER blur paints only outside the shape, so the shadow forms a halo and does not tint the
      // fill.
      fillShadowPaint.setMaskFilter(new BlurMaskFilter(2.236068F, BlurMaskFilter.Blur.OUTER));
      this.shadowPaint = fillShadowPaint;
   }

   @Override
   public final void draw(Canvas canvas) {
      canvas.drawPath(this.path, this.shadowPaint);
      canvas.drawPath(this.path, this.fillPaint);
   }

   @Override
   public final int getOpacity() {
      // Opacity is read from the fill alpha alone, because setAlpha changes only that paint.
      int alpha = this.fillPaint.getAlpha();
      switch(alpha) {
      case 0:
         return PixelFormat.TRANSPARENT;
      case 255:
         return PixelFormat.OPAQUE;
      default:
         return PixelFormat.TRANSLUCENT;
      }
   }

   @Override
   public final void onBoundsChange(Rect bounds) {
      // Clears the previous shape so each bounds change starts from a fresh path.
      this.path.rewind();
      if (this.pill) {
         // Half the height as the corner radius gives fully round ends. For 100x40 bounds with
         // inset 10, the rectangle spans x 10..90 with 20 px corners.
         float radius = (float)bounds.height() / 2.0F;
         this.path.reset();
         Rect pillRect = new Rect(bounds.left + this.inset, bounds.top, bounds.right - this.inset, bounds.bottom);
         RectF roundRect = new RectF(pillRect);
         this.path.addRoundRect(roundRect, radius, radius, Path.Direction.CW);
      } else {
         // The left arc runs from bottom through left to top around the left edge's midpoint, and
         // the right arc from top through right to bottom. For bounds 0,0,100,40 and radius 3 the
         // arc boxes are (-3,17,3,23) and (80,0,120,40), so both caps bulge past the bounds.
         this.bounds.set((float)bounds.left - this.radius, (float)(bounds.top + bounds.bottom) / 2.0F - this.radius, (float)bounds.left + this.radius, (float)(bounds.top + bounds.bottom) / 2.0F + this.radius);
         this.path.arcTo(this.bounds, 90.0F, 180.0F, false);
         this.bounds.set((float)bounds.right - (float)bounds.height() / 2.0F, (float)bounds.top, (float)bounds.right + (float)bounds.height() / 2.0F, (float)bounds.bottom);
         this.path.arcTo(this.bounds, -90.0F, 180.0F, false);
         this.path.close();
      }

      this.path.setFillType(Path.FillType.WINDING);
   }

   @Override
   public final void setAlpha(int alpha) {
      this.fillPaint.setAlpha(alpha);
      this.invalidateSelf();
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
      this.fillPaint.setColorFilter(filter);
      this.invalidateSelf();
   }
}
