/*
 * Layout params that read gravity from XML, plus weight, expansion, span and mode fields that both
 * constructors leave at their defaults.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GravityLayoutParams extends ViewGroup.LayoutParams {
   public float weight;
   public boolean expanded;
   public boolean fullSpan;
   public int layoutMode;
   public int gravity;

   public GravityLayoutParams(Context ctx, AttributeSet attrs) {
      super(ctx, attrs);
      TypedArray array = ctx.obtainStyledAttributes(attrs, AdapterBase.attrs);
      this.gravity = array.getInteger(0, 48);
      // The TypedArray is recycled right after its single read, as the platform requires.
      array.recycle();
   }

   public GravityLayoutParams() {
      super(-1, -1);
   }
}
