/*
 * Adds its name to the target queue's items only for a non-null bitmap larger than 1 pixel in both
 * width and height.
 */
package app.feed;

import android.graphics.Bitmap;

public final class ValidBitmapConsumer<T> implements AsyncValueCallback {
   public RecQueue target;
   public String name;

   public ValidBitmapConsumer(RecQueue target, String name) {
      this.target = target;
      this.name = name;
   }

   public final void accept(Object bitmap) {
      Bitmap image = (Bitmap)bitmap;
      if(image != null) {
         // An image only 1 pixel wide or tall is skipped as invalid.
         if(image.getWidth() > 1 && image.getHeight() > 1) {
            this.target.items.add(this.name);
         }

      }
   }
}
