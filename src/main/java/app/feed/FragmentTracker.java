/*
 * Reports page lifecycle stages for a fragment through a StepTracker. Each report method stamps
 * the current time into an EventParams, attaches the caller's map as extras and reports one stage.
 * bindFragment attaches a fragment once and registers the observer with its fragment manager.
 * unregister removes the native tracker's key from the shared Ulthar tracker map.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.UltharTrackerImpl;
import com.ss.android.ugc.aweme.data.UltharCoreData;
import com.ss.android.ugc.aweme.tracker.native_.UltharNativeTracker;

import java.util.Map;

public final class FragmentTracker implements ProfileTrackerHandle {
   public final StepTracker<TrackerState, PageLifecycleStage> eventReporter;
   public final FragmentObserver fragmentObserver;
   public final UltharNativeTracker nativeTracker;
   public final UltharCoreData<TrackerState> coreData;
   public Fragment fragment;

   public FragmentTracker(StepTracker<TrackerState, PageLifecycleStage> eventReporter, UltharNativeTracker nativeTracker, UltharCoreData<TrackerState> coreData) {
      this.eventReporter = eventReporter;
      this.nativeTracker = nativeTracker;
      this.coreData = coreData;
      new PageStepTracker<>(this.eventReporter, this.coreData);
      this.fragmentObserver = new FragmentObserver(this);
   }

   /**
    * Puts the time under the key "time". Every report method passes System.currentTimeMillis, so
    * stages carry wall-clock time, not elapsed-realtime time.
    */
   public static final EventParams buildTimeParams(long timeMillis) {
      EventParams params = new EventParams();
      params.put("time", timeMillis);
      return params;
   }

   public final void bindFragment(Fragment fragment) {
      // Only the first fragment bound is kept, and later calls do nothing while the field is set.
      if(this.fragment == null) {
         this.fragment = fragment;
         Fragment current = this.fragment;
         if(current != null) {
            // getFragmentManager returns null for a fragment that is not attached. Then no
            // callbacks are registered, but the fragment still stays bound.
            FragmentManager fragmentManager = current.getFragmentManager();
            if(fragmentManager != null) {
               // With false, only fragments of this manager are observed, not nested child
               // fragments.
               fragmentManager.registerFragmentLifecycleCallbacks(this.fragmentObserver, false);
            }
         }
      }

   }

   public final void reportBizUpdateStart(Map<String, String> initParams) {
      EventParams params = buildTimeParams(System.currentTimeMillis());
      if(initParams != null) {
         params.extras = initParams;
      }

      this.eventReporter.report(PageLifecycleStage.BIZ_UPDATE_START, params);
   }

   public final void reportBizUpdateFail(Map<String, String> sceneParams) {
      EventParams params = buildTimeParams(System.currentTimeMillis());
      // Unlike the other report methods, the map is assigned without a null check, so a null map
      // becomes null extras.
      params.extras = sceneParams;
      this.eventReporter.report(PageLifecycleStage.BIZ_UPDATE_FAIL, params);
   }

   public final void reportBizUpdateSuccess(Map<String, String> initParams) {
      EventParams params = buildTimeParams(System.currentTimeMillis());
      if(initParams != null) {
         params.extras = initParams;
      }

      this.eventReporter.report(PageLifecycleStage.BIZ_UPDATE_SUCCESS, params);
   }

   public final void reportNoNeedBizUpdate(Map<String, String> initParams) {
      EventParams params = buildTimeParams(System.currentTimeMillis());
      if(initParams != null) {
         params.extras = initParams;
      }

      this.eventReporter.report(PageLifecycleStage.NO_NEED_BIZ_UPDATE, params);
   }

   public final void unregister() {
      UltharTrackerImpl.trackers.remove(this.nativeTracker.getTrackerKey());
   }
}
