/*
 * Builds a rectangle drawable whose vertical shader fades along a cubic curve from fully
 * transparent to a given alpha.
 */
package app.feed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

// Creates gradient drawables with alpha interpolation.
public final class GradientDrawables {


   /**
    * Creates linear vertical gradient shader with cubic alpha interpolation from transparent to base color.
    */
   public static final Drawable createAlphaGradient(float alphaPercent) {
      // alphaPercent is expected in the range 0 to 1. An input of 0.5 gives ceil(127.5) = 128
      // shifted into the alpha byte, and the RGB bits are zero, so every stop is black.
      int baseAlpha = (int) Math.ceil((double) (alphaPercent * 255)) << 24;
      int steps = 8;
      steps = Math.max(steps, 4);
      ShapeDrawable drawable = new PaintDrawable();
      RectShape rect = new RectShape();
      drawable.setShape(rect);
      int[] colors = new int[steps];
      int alpha = Color.alpha(baseAlpha);
      int i = 0;
      while (i < colors.length) {
         // Eight stops with alpha scaled by (i/7) cubed. For an alpha of 128, stop 0 is 0, stop 3
         // is about 10 and stop 7 is 128.
         float fraction = Math.max(0.0f, Math.min(1.0f, (float) Math.pow((double) (1.0f * i / (steps - 1)), 3.0)));
         int maskedColor = 0xFFFFFF & baseAlpha;
         int interpolatedAlpha = (int) (alpha * fraction);
         interpolatedAlpha <<= 24;
         colors[i] = maskedColor | interpolatedAlpha;
         i++;
      }
      drawable.setShaderFactory(new GradientShaderFactory(colors));
      return (Drawable) drawable;
   }
}
