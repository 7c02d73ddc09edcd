package app.feed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.zhiliaoapp.musically.tg.R;

public final class RoundedLabelView extends BaseLabelView {
   public RoundedLabelView(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, (byte) 0);
   }

   public RoundedLabelView(Context context, AttributeSet attributeSet, byte b) {
      this(context, attributeSet, '\u0000');
   }

   public RoundedLabelView(Context context, AttributeSet attributeSet, char c) {
      super(context, attributeSet, '\u0000');
      this.labelColor = ContextCompatUtils.getColor(context, R.color.xc);
   }

   @Override
   public final void updateBackground(int color) {
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setCornerRadius((float) this.getResources().getDimensionPixelOffset(R.dimen.qu));
      gradientDrawable.setColor(color);
      this.setBackground(gradientDrawable);
   }

   @Override
   public final void setLabelVisibility$c_feed_impl_release(int visibility) {
      this.setVisibility(visibility);
   }
}
