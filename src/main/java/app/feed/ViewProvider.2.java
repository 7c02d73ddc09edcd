package app.feed;

import android.view.View;

public interface ViewProvider {
   /**
    * Supplies the view that ScrollTopDetector inspects.
    */
   View getScrollableView();
}
