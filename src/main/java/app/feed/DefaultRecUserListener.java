/*
 * Adapts RecUserActionListener callbacks for a RecommendUserView. Add, remove, error, follow and
 * follow-change events are forwarded to the view's recUserActionListener when one is set; clear,
 * complete, empty, refreshed, retry and start do nothing. The delegate is read from the view on
 * every call, so replacing it on the view takes effect at once.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

public final class DefaultRecUserListener implements RecUserActionListener {
   public RecommendUserView recommendView;

   public DefaultRecUserListener(RecommendUserView recommendView) {
      super();
      this.recommendView = recommendView;
   }

   @Override
   public void onAdd(Labelled item) {
      RecUserListener listener = this.recommendView.recUserActionListener;
      if (listener != null) {
         listener.onAdd(item);
      }

   }

   @Override
   public void onClear() {
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onEmpty() {
   }

   @Override
   public void onError(ContactsCardItem item) {
      RecUserListener listener = this.recommendView.recUserActionListener;
      if (listener != null) {
         listener.onError(item);
      }

   }

   @Override
   public void onFollow(User user) {
      RecUserListener listener = this.recommendView.recUserActionListener;
      if (listener != null) {
         listener.onFollow(user);
      }

   }

   /**
    * Returns true only when a delegate exists and accepts the change; with no delegate it returns
    * false and the list does not move.
    */
   @Override
   public boolean onFollowChanged(User user, int position, int followStatus) {
      RecUserListener listener = this.recommendView.recUserActionListener;
      if (listener != null && listener.onFollowChanged(user, position, followStatus)) {
         // Only followStatus 1 scrolls the list. Other accepted statuses return true without
         // moving it.
         if (followStatus == 1) {
            // Scroll on by 130dp, negated for right-to-left layouts
            int offset = BoxedDpConverter.toPx(ValueWrapper.wrap(
                  Integer.valueOf(RtlUtils.isContextRtl(this.recommendView.recyclerView.getContext()) ? -130 : 130)));
            this.recommendView.recyclerView.smoothScrollBy(offset, 0);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onRefreshed() {
   }

   @Override
   public void onRemove(Labelled item) {
      RecUserListener listener = this.recommendView.recUserActionListener;
      if (listener != null) {
         listener.onRemove(item);
      }

   }

   @Override
   public void onRetry() {
   }

   @Override
   public void onStart() {
   }
}
