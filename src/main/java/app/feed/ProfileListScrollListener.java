/*
 * Broadcasts each vertical scroll delta of a RecyclerView as a profile_list_scroll event through
 * AppEventCenter.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileListScrollListener extends RecyclerScrollListener {
   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("profile_list_scroll", dy));
   }
}
