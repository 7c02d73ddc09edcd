/*
 * Recycled-view pool for the comment list that raises the cache limit for comment rows to 16 and
 * for view-more rows to 8, and posts a runnable to the main looper 200 ms after creation.
 * prefetchViews passes its arguments with a fresh zeroed counter to RecycledViewChecker, and
 * getRecycledView only delegates to the base pool.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentViewPool extends RecyclerView.RecycledViewPool {
   public final RecyclerView recyclerView;
   public final Handler handler;
   public boolean prefetchEnabled;

   public CommentViewPool(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
      Looper mainLooper = Looper.getMainLooper();
      this.handler = new Handler(mainLooper);
      this.prefetchEnabled = true;
      // view types are the hash codes of the item classes
      this.setMaxRecycledViews(CommentItem.class.hashCode(), 16);
      this.setMaxRecycledViews(CommentViewMoreItem.class.hashCode(), 8);
      // Posted rather than run inline, so it runs on the main looper no sooner than 200 ms after
      // construction.
      this.handler.postDelayed(new ARunnableS2S0100000_1(this, 64), 200L);
   }

   public final void prefetchViews(int viewSize, int viewType, int delay, long currentTime) {
      IntHolder counter = new IntHolder();
      counter.element = 0;
      RecycledViewChecker checker = new RecycledViewChecker(this, viewType, counter, delay, viewSize, currentTime);
      checker.checkRecycle();
   }

   @Override
   public final RecyclerView.ViewHolder getRecycledView(int viewType) {
      return super.getRecycledView(viewType);
   }
}
