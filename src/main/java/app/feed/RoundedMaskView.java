/*
 * Text view drawn in an offscreen layer. It first fills its bounds in its own paint colour, with
 * 2dp rounded top-right and bottom-right corners. The text is then drawn with an XOR transfer
 * mode, so glyphs punch through the fill. getViewById caches findViewById lookups by id.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public final class RoundedMaskView extends TuxTextView {

   public HashMap viewCache;
   /**
    * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded edges; setPaintColor sets this
    * fill's colour.
    */
   public final Paint paint = new Paint(1);
   public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
   public final Path clipPath = new Path();
   public final RectF clipRect = new RectF();

   public RoundedMaskView(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 4);
   }

   @Override
   public final View getViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A lookup that found null is stored as null and reads the same as absent, so it is searched
      // again next time.
      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // The saved layer limits the XOR to this view's own fill and text; restore at the end
      // composites the layer onto the canvas.
      canvas.saveLayer(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), (Paint)null);
      this.clipRect.set(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
      this.clipPath.reset();
      float radius = DensityUtils.dpToPx(this.getContext(), 2.0F);
      // Radii come as x/y pairs from top-left clockwise: top-left 0, top-right r, bottom-right r,
      // bottom-left 0.
      this.clipPath.addRoundRect(this.clipRect, new float[]{0.0F, 0.0F, radius, radius, radius, radius, 0.0F, 0.0F}, Path.Direction.CCW);
      canvas.drawPath(this.clipPath, this.paint);
      // The text paint keeps the XOR mode after this call, so later text draws also use it.
      this.getPaint().setXfermode(this.xfermode);
      super.onDraw(canvas);
      canvas.restore();
   }

   public final void setPaintColor(int color) {
      this.paint.setColor(color);
   }
}
