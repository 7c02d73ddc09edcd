/*
 * Decides whether the view supplied by viewProvider is scrolled to its very top, with a separate
 * test for each supported view kind. The checks run in a fixed order, so a view matching several
 * types gets the first one that applies. A missing provider or view counts as not at top, and any
 * unsupported type throws IllegalStateException.
 */
package app.feed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTopDetector {
   public ScrollableViewProvider viewProvider;
   public int sdkVersion = Build.VERSION.SDK_INT;

   public final View getView() {
      ScrollableViewProvider provider = this.viewProvider;
      return provider == null ? null : provider.getScrollableView();
   }

   public final boolean isContentAtTop() {
      View view = this.getView();
      if (view == null) {
         return false;
      } else if (view instanceof AdapterView) {
         AdapterView adapterView = (AdapterView)view;
         int firstVisiblePosition = adapterView.getFirstVisiblePosition();
         View firstChild = adapterView.getChildAt(0);
         // An adapter view with no children counts as at top; otherwise the first visible item
         // must be position 0 with its top edge at 0.
         if (firstChild == null) {
            return true;
         }

         if (firstVisiblePosition == 0 && firstChild.getTop() == 0) {
            return true;
         }

         return false;
      } else if (view instanceof ScrollView) {
         return view.getScrollY() <= 0;
      } else if (view instanceof AtTopCheckable) {
         return ((AtTopCheckable)view).isAtTop();
      } else if (view instanceof RecyclerView) {
         RecyclerView recyclerView = (RecyclerView)view;
         Object layoutManager = recyclerView.getLayoutManager();
         // Other layout managers, or none, give false; GridLayoutManager extends
         // LinearLayoutManager and is handled here.
         if (layoutManager instanceof LinearLayoutManager) {
            int firstPosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            View firstChild = recyclerView.getChildAt(0);
            if (firstChild == null) {
               return true;
            }

            if (firstPosition == 0) {
               int topMargin = ((ViewGroup.MarginLayoutParams)firstChild.getLayoutParams()).topMargin;
               // The child's margin is allowed for: with topMargin 8, a top of 8 counts as at top
               // and a top of 3 does not.
               if (firstChild.getTop() >= topMargin) {
                  return true;
               }
            }
         }

         return false;
      } else if (view instanceof WebView) {
         return view.getScrollY() <= 0;
      } else {
         throw new IllegalStateException("");
      }
   }
}
