package app.feed;

import android.view.View;

public interface ScrollableViewProvider {
   /**
    * Supplies the view that ScrollTopDetector inspects.
    */
   View getScrollableView();
}
