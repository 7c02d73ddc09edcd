/*
 * Centred horizontal counter that shows the current and total photo numbers as three labels:
 * current, a fixed slash separator, and total. The constructor resolves a shadow color and a text
 * color from theme attributes, using 0 for any color it can't resolve. Every label gets the same
 * font, size 12 and shadow. Current starts at 1, and total stays empty until setTotalNum is
 * called.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class PhotoIndicatorView extends LinearLayout {

   public final TextView currentNumView;
   public final TextView totalNumView;

   public PhotoIndicatorView(Context context, AttributeSet attrs) {
      this(context, attrs, (byte)0);
   }

   public PhotoIndicatorView(Context context, AttributeSet attrs, byte unused) {
      super(context, attrs, 0);
      // The three labels sit centred in one row.
      this.setGravity(Gravity.CENTER);
      this.setOrientation(LinearLayout.HORIZONTAL);
      int shadowColor;
      int textColor;
      // With a null context, both colors become 0 without any lookup. Otherwise the text color is
      // resolved even when the shadow lookup fails.
      resolveColors: {
         Integer shadow;
         if(context != null && (shadow = AttrResolver.resolveColor(context, R.attr.a1w)) != null) {
            shadowColor = shadow;
         } else {
            shadowColor = 0;
            if(context == null) {
               textColor = 0;
               break resolveColors;
            }
         }

         Integer text = AttrResolver.resolveColor(context, R.attr.a3g);
         if(text != null) {
            textColor = text;
         } else {
            textColor = 0;
         }
      }

      TuxTextView currentView = new TuxTextView(this.getContext(), (AttributeSet)null, 0, 6);
      currentView.setTuxFont(71);
      currentView.setGravity(Gravity.CENTER);
      currentView.setTextColor(textColor);
      currentView.setTextSize(12.0F);
      currentView.setText("1");
      // The shadow has radius 2 and is shifted 2 pixels down, with no horizontal offset.
      currentView.setShadowLayer(2.0F, 0.0F, 2.0F, shadowColor);
      this.currentNumView = currentView;
      this.addView(this.currentNumView);
      TuxTextView separatorView = new TuxTextView(this.getContext(), (AttributeSet)null, 0, 6);
      separatorView.setTuxFont(71);
      separatorView.setGravity(Gravity.CENTER);
      separatorView.setTextColor(textColor);
      separatorView.setTextSize(12.0F);
      separatorView.setText(" / ");
      separatorView.setShadowLayer(2.0F, 0.0F, 2.0F, shadowColor);
      this.addView(separatorView);
      TuxTextView totalView = new TuxTextView(this.getContext(), (AttributeSet)null, 0, 6);
      totalView.setTuxFont(71);
      totalView.setGravity(Gravity.CENTER);
      totalView.setTextColor(textColor);
      totalView.setTextSize(12.0F);
      totalView.setShadowLayer(2.0F, 0.0F, 2.0F, shadowColor);
      this.totalNumView = totalView;
      this.addView(this.totalNumView);
   }

   /**
    * The number is shown exactly as passed; no conversion from a zero-based index happens here.
    */
   public final void setCurrentNum(int num) {
      this.currentNumView.setText(String.valueOf(num));
   }

   public final void setTotalNum(int num) {
      this.totalNumView.setText(String.valueOf(num));
   }
}
