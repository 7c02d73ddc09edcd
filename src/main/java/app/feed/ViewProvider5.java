package app.feed;

import android.view.View;

public interface ViewProvider5 {
   /**
    * Supplies the view that ScrollTopDetector inspects.
    */
   View getScrollableView();
}
