/*
 * Base activity that times page loads and picks which state view is shown. onCreate stores a start
 * time in PageTimingCache under getPageName() and starts a transition tracker. onPageLoaded
 * records the request time for an ApiResultWrapper page, and reportPageDuration later logs the
 * total and request times and clears the entry. Flags keep each step to at most one run per
 * instance, and onStop drops the timing entries. The subclass supplies getPageName and must set
 * contentView, placeholderView and statusView before any state method runs.
 */
package app.feed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PageActivity extends BaseViewLookupActivity {
   public LoadingView loadingView;
   public boolean hasStarted;
   public boolean hasLoaded;
   public boolean layoutFinished;
   /** Set once the page's entry has been reported, so it is reported once per instance. */
   public boolean hasFinished;
   public PageContentView contentView;
   /** The page's list, which the subclass sets up in onCreate. */
   public View placeholderView;
   public TuxStatusView statusView;
   public HashMap viewCache;

   public final void setupTitleBar(NavigationBar navigationBar, String title) {
      TransitionBuilder builder = new TransitionBuilder();
      ButtonItem backButton = new ButtonItem();
      backButton.clear();
      backButton.iconRes = R.raw.icon_arrow_left_ltr;
      backButton.clickable = true;
      // The back button's action is a DialogTask built with 103, and the divider under the bar is
      // always shown.
      backButton.withAction(new DialogTask(this, 103));
      builder.withEnter(new NavItem[]{backButton});
      TitleItem titleItem = new TitleItem();
      titleItem.title = title;
      builder.host = titleItem;
      navigationBar.setNavActions(builder);
      navigationBar.setDividerVisible(true);
   }

   /**
    * Runs once per instance. An ApiResultWrapper page stores the time elapsed since onCreate in
    * endTimes. Any other page sets hasLoaded and clears its timing, so a later reportPageDuration
    * does nothing.
    */
   public final void onPageLoaded(LoadablePage<?> page) {
      if (!this.hasStarted) {
         this.hasStarted = true;
         if (page instanceof ApiResultWrapper) {
            // Remember how long the request took until the page is reported.
            String pageName = this.getPageName();
            Long startTime = PageTimingCache.startTimes.get(pageName);
            if (startTime != null) {
               long start = startTime;
               // For example, a start time of 1000 and a current time of 1350 store 350.
               PageTimingCache.endTimes.put(pageName, System.currentTimeMillis() - start);
            }
         } else {
            this.hasLoaded = true;
            PageTimingCache.removeTimes(this.getPageName());
         }

      }
   }

   public final void bindTraceView(RecyclerView view) {
      TrackerFactory.getTracker(this.getPageName()).attachRecyclerView(view);
   }

   public void updateStateViews(boolean showContent, boolean showEmpty, boolean showError) {
      // The loading view is only shown while no other state applies.
      boolean showLoading = !showContent && !showEmpty ? !showError : false;
      // The pages keep their spinner (R.id.c_g) in contentView and their list in placeholderView;
      // loadingView is set by none of them.
      this.contentView.setVisibility(showLoading ? 0 : 8);
      // 0 is View.VISIBLE and 8 is View.GONE.
      this.placeholderView.setVisibility(showContent ? 0 : 8);
      // The status view shows for the empty and error states, and is hidden otherwise.
      this.statusView.setVisibility(!showEmpty && !showError ? 8 : 0);
   }

   /**
    * Lookups are cached by id. A view that is not found is stored as null, which reads as absent,
    * so it is looked up again on the next call.
    */
   @Override
   public View findView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public abstract String getPageName();

   /**
    * Runs at most once, and does nothing if a non-ApiResultWrapper onPageLoaded already set
    * hasLoaded. request is -1 when no request time was stored. The cache entry is removed before
    * logging, and only a positive total is sent. For example, a start of 1000, a request of 350
    * and a current time of 1800 log total 800 and request 350.
    */
   public final void reportPageDuration() {
      if (!this.hasLoaded) {
         this.hasLoaded = true;
         String pageName = this.getPageName();
         Long startTime = PageTimingCache.startTimes.get(pageName);
         if (startTime != null) {
            long start = startTime;
            Long requestTime = PageTimingCache.endTimes.get(pageName);
            long request;
            if (requestTime != null) {
               request = requestTime;
            } else {
               request = -1L;
            }

            long total = System.currentTimeMillis() - start;
            PageTimingCache.removeTimes(pageName);
            if (total > 0L) {
               Map<String, String> params = new LinkedHashMap<>();
               params.put("total", String.valueOf(total));
               params.put("request", String.valueOf(request));
               params.put("app", "tiktok_lite");
               params.put("is_preloading", "0");
               params.put("page_scene", pageName);
               AppLogEventTracker.logMap("page_loading_duration", params);
            }
         }

      }
   }

   public void onPageReady() {
   }

   public final void showContent() {
      this.updateStateViews(true, false, false);
   }

   public void onPageShown() {
   }

   public final void showNetworkError() {
      // The status view gets its error content before it is made visible; its action is a
      // DialogTask built with 104.
      this.statusView.setStatus(new StatusViewState(0, ContextCompatUtils.getDrawable(this, R.drawable.aja), this.getString(R.string.ege), this.getString(R.string.egd), this.getString(R.string.egf), 1, new DialogTask(this, 104), 1));
      this.updateStateViews(false, false, true);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The start time is stored before super.onCreate, so the measured total includes the
      // activity's own creation.
      PageTimingCache.startTimes.put(this.getPageName(), System.currentTimeMillis());
      TrackerFactory.getTracker("transition_" + this.getPageName()).start();
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      if (window != null) {
         View decorView = window.getDecorView();
         if (decorView != null) {
            ViewTreeObserver observer = decorView.getViewTreeObserver();
            if (observer != null) {
               // The listener is attached only when the window, its decor view and the observer
               // all exist.
               observer.addOnGlobalLayoutListener(new TransitionLayoutListener(this));
            }
         }
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      // Clearing the entries here means a page stopped before reportPageDuration logs nothing for
      // that load.
      PageTimingCache.removeTimes(this.getPageName());
   }
}
