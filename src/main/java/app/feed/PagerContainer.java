/*
 * Abstract ViewGroup whose subclasses supply the PagerAdapter and the page count; the constructor
 * takes the context and XML attributes.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class PagerContainer extends ViewGroup {
   public abstract PagerAdapter getPagerAdapter();

   public abstract int getPageCount();

   public PagerContainer(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
