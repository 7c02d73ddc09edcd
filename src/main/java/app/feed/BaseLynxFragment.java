/*
 * Hosts a Lynx page inside a SparkFragmentLayout. onCreate records the creation time and the page
 * url, and onCreateView inflates lynx_fragment. onViewCreated then sizes the top bar and binds the
 * layout, loading the url with the creation time appended through the lazily built LynxPageProxy.
 * Appear and disappear events are reported on a background executor from onHiddenChanged, onResume
 * and onPause; the hidden flag stops the pause and resume paths from reporting while the fragment
 * is hidden. onDestroy releases the proxy and destroys the layout.
 */
package app.feed;

import Y.ACallableS0S1100000_1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Objects;

public abstract class BaseLynxFragment extends BaseVisibilityFragment {
   public long createdTime;
   /**
    * Mirrors the last onHiddenChanged value, so pause and resume events are not reported for a
    * hidden fragment.
    */
   public boolean hidden;
   public SparkFragmentLayout lynxView;
   public String pageName;
   public View rootView;
   public final LazyFactoryValue statusBinder;
   /**
    * Child views by id for findChildView. A stored null reads back as a miss and is looked up
    * again, and onDestroyView clears the map.
    */
   public HashMap<Integer, View> viewCache;

   public BaseLynxFragment() {
      this.statusBinder = LazyFactory.lazy(ConstantArrayLookup.get(182));
   }

   private final void reportEvent(String event) {
      // The event is reported by a callable holding this fragment and the event name, run on the
      // background executor rather than the calling thread.
      TaskExecutor.call(new ACallableS0S1100000_1(this, event, 2), ThreadPools.getBackgroundExecutor(), null);
   }

   public void bindLynxView(View view) {
      View container = view.findViewById(R.id.lynx_view);
      // Throws NullPointerException, with an empty message, when the inflated view has no
      // lynx_view.
      Objects.requireNonNull(container, "");
      SparkFragmentLayout layout = (SparkFragmentLayout)container;
      // When the view is recreated, the layout bound earlier is destroyed before the new one
      // replaces it. Binding the same layout again keeps it alive.
      if(this.lynxView != null && this.lynxView != layout) {
         this.lynxView.destroy();
      }
      this.getStatusBinder().setLynxHost(layout);
      String url = UrlParamUtils.appendPageCreateTime(this.pageName, this.createdTime);
      LynxPageProxy binder = this.getStatusBinder();
      // The proxy's delegate is cleared before load, so the new page starts with no delegate set.
      binder.delegate = null;
      layout.load(url, null, null, binder, false);
      this.lynxView = layout;
   }

   public abstract String getPageName2();

   public final LynxPageProxy getStatusBinder() {
      return (LynxPageProxy)this.statusBinder.getValue();
   }

   public final boolean isViewReady() {
      return this.rootView != null;
   }

   @Override
   public void clearViewCache() {
      HashMap<Integer, View> cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   public View findChildView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = this.viewCache.get(id);
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Fixed once here, so a rebind after the view is recreated still appends the first creation
      // time to the url.
      this.createdTime = System.currentTimeMillis();
      // Read once here, so getPageName2 must already return the page url at onCreate.
      this.pageName = this.getPageName2();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      super.onCreateView(inflater, container, bundle);
      // Not attached to the container here; the fragment manager adds the returned view itself.
      return inflater.inflate(R.layout.lynx_fragment, container, false);
   }

   @Override
   public void onDestroy() {
      // The proxy is released before the parent's onDestroy, and the layout is destroyed after it.
      this.getStatusBinder().release();
      super.onDestroy();
      if(this.lynxView != null) {
         this.lynxView.destroy();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if(hidden) {
         this.reportEvent("lynxview_disappeared");
         this.hidden = true;
      } else {
         this.reportEvent("lynxview_appeared");
         this.hidden = false;
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      // For example, once onHiddenChanged(true) has reported lynxview_disappeared, a later onPause
      // reports nothing more, and onResume stays silent until the fragment is shown again.
      if(!this.hidden) {
         this.reportEvent("lynxview_disappeared");
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      if(!this.hidden) {
         this.reportEvent("lynxview_appeared");
      }

   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // The layout must contain top_bar; otherwise getLayoutParams below throws
      // NullPointerException. isViewReady turns true from here on.
      this.rootView = view.findViewById(R.id.top_bar);
      ViewGroup.LayoutParams layoutParams = this.rootView.getLayoutParams();
      // 42dp when VideoVisibilityModeFeatureFlags.enabled is set, otherwise 49dp.
      layoutParams.height = RoundedDpUtils.dpToPx(VideoVisibilityModeFeatureFlags.enabled ? 42.0 : 49.0);
      this.rootView.setLayoutParams(layoutParams);
      this.rootView.setVisibility(View.VISIBLE);
      this.bindLynxView(view);
   }
}
