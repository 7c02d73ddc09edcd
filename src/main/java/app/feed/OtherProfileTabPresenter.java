/*
 * Drives a profile tab inside an OthersHomepageFragment. It times how long pager page 1 is shown
 * and places a lazily created SelfProfileFragment in the child container ci8 on update_data log
 * events. onShow creates the stay-time tracker and onViewClick creates the profile fragment; until
 * they run, the timing and fragment steps are skipped, though switchPage still runs. onRefreshed
 * removes the profile fragment again but keeps the instance for reuse.
 */
package app.feed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OtherProfileTabPresenter implements ProfilePageCallbacks {
   public SelfProfileFragment selfFragment;
   public OthersHomepageFragment fragment;
   public DurationTracker stayTimeTracker;

   public OtherProfileTabPresenter(OthersHomepageFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public void onDestroy() {
   }

   @Override
   public void onEvent(KeyValuePair message) {
      String key = message.key;
      if (key.equals("profile_pager_selected")) {
         Object value = message.value;
         Integer index = value instanceof Integer ? (Integer) value : null;
         // Index 1 starts timing. Any other index, or a value that is not an Integer, falls
         // through to stop the tracker.
         if (index != null && index == 1) {
            DurationTracker tracker = this.stayTimeTracker;
            if (tracker != null) {
               // enter_from is always put, while author_id and page_uid are added only when the
               // view model has a uid.
               Map<String, String> params = new LinkedHashMap<>();
               params.put("enter_from", this.fragment.getParam("enter_from"));
               String uid = this.fragment.getViewModel().uid;
               if (uid != null) {
                  params.put("author_id", uid);
                  params.put("page_uid", uid);
               }

               tracker.start(params);
            }
            return;
         }

         DurationTracker tracker = this.stayTimeTracker;
         if (tracker != null) {
            tracker.stop();
         }
      }

   }

   @Override
   public void onHide() {
   }

   @Override
   public void onLogEvent(String eventName, Map<String, ? extends Object> params) {
      // Only update_data is handled; every other event name is ignored.
      if ("update_data".equals(eventName)) {
         SelfProfileFragment profileFragment = this.selfFragment;
         if (profileFragment != null) {
            FragmentManager fragmentManager = this.fragment.getFragmentManager();
            boolean attached;
            // The fragment is added only if neither the parent nor the child fragment manager
            // already holds it, so repeated update_data events do not replace it again.
            if (fragmentManager != null) {
               List<Fragment> fragments = fragmentManager.getFragments();
               if (fragments != null && fragments.contains(profileFragment)) {
                  attached = true;
               } else {
                  attached = false;
               }
            } else {
               attached = false;
            }

            if (!attached && !this.fragment.getChildFragmentManager().getFragments().contains(profileFragment)) {
               FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
               // replace removes whatever else is in container ci8 and tags the fragment
               // other_self_profile; commitAllowingStateLoss lets the commit go through even after
               // state has been saved.
               transaction.replace(R.id.ci8, profileFragment, "other_self_profile");
               transaction.commitAllowingStateLoss();
            }
         }

         OthersHomepageFragment hostFragment = this.fragment;
         String uid;
         // The uid param is turned into a String with toString, so non-String values are accepted.
         // A null map or a missing uid falls back to an empty string.
         if (params != null) {
            Object uidValue = params.get("uid");
            if (uidValue != null) {
               uid = uidValue.toString();
            } else {
               uid = null;
            }

            if (uid != null) {
               hostFragment.switchPage(uid, params);
               return;
            }
         }

         uid = "";
         hostFragment.switchPage(uid, params);
      }

   }

   @Override
   public void onPause() {
   }

   @Override
   public void onResume() {
   }

   @Override
   public void onRetry() {
   }

   @Override
   public void onViewClick(View view) {
      // The fragment is created once; later clicks keep the same instance.
      if (this.selfFragment == null) {
         this.selfFragment = new common.SelfProfileFragment();
      }

   }

   @Override
   public void onShow() {
      // Each onShow replaces the tracker with a new one, and onEvent uses whichever tracker is
      // current.
      this.stayTimeTracker = new DurationTracker("stay_time");
   }

   @Override
   public void onRefreshed() {
      SelfProfileFragment profileFragment = this.selfFragment;
      if (profileFragment != null) {
         // The fragment is removed from the container, but the reference is kept, so a later
         // update_data adds the same instance back.
         FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
         transaction.remove(profileFragment);
         transaction.commitAllowingStateLoss();
      }

   }
}
