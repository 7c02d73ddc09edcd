/*
 * Supplies a ShapeDrawable with a vertical linear gradient sized to its current bounds.
 */
package app.feed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

// Factory that creates a linear gradient shader with configurable height
public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {

   public int[] colors;

   public float heightRatio = 1.0F;

   /**
    * Runs from y 0 to height times heightRatio along x 0. CLAMP repeats the last colour beyond
    * that point, so a ratio of 0.5 on a height of 200 ends the fade at 100.
    */
   @Override
   public final Shader resize(int width, int height) {
      float start = width * 0.0F;
      float startY = height * 0.0F;
      float endY = height * heightRatio;
      int[] c = colors;
      return new LinearGradient(start, startY, start, endY, c, null, android.graphics.Shader.TileMode.CLAMP);
   }

   public GradientShaderFactory(int[] colors) {
      super();
      this.colors = colors;
   }
}
