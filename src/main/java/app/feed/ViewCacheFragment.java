/*
 * Abstract fragment that caches findViewById results by resource id in viewCache, built on the
 * first lookup and cleared in onDestroyView so that views from a destroyed hierarchy are not
 * returned.
 */
package app.feed;

import android.view.View;

import java.util.HashMap;

public abstract class ViewCacheFragment extends BaseFragment {
   public HashMap viewCache;

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View findViewById(int resourceId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      // A null entry triggers a new lookup on each call. When there is no root view it returns
      // null and stores nothing.
      View view = (View)this.viewCache.get(resourceId);
      if (view == null) {
         view = this.getView();
         if (view == null) {
            return null;
         }

         view = view.findViewById(resourceId);
         this.viewCache.put(resourceId, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }
}
