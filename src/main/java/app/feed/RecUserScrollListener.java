/*
 * Calls onRefreshed on the recommend view's action listener whenever the list starts moving, by
 * drag or by fling.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecUserScrollListener extends RecyclerView.OnScrollListener {
   public RecommendUserView recommendView;

   public RecUserScrollListener(RecommendUserView recommendView) {
      super();
      this.recommendView = recommendView;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // RecyclerView scroll states 1 and 2 are dragging and settling; idle (0) is ignored.
      if (newState == 2 || newState == 1) {
         RecUserListener listener = this.recommendView.recUserActionListener;
         if (listener != null) {
            listener.onRefreshed();
         }
      }
   }
}
