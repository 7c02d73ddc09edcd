/*
 * Base fragment for pages held in a rigger-managed fragment stack. Most navigation helpers first
 * call checkPageResponse, which needs a rigger that owns this fragment, and otherwise log or
 * quietly return. Visible time is tracked in two steps: markVisibleTime stores a start time, and
 * isPrepared later reports a "stay_time" event on pause or on a hide or remove transition. The
 * status bar theme is applied only for Page-level riggers, on resume and when the fragment is
 * unhidden. findViewById results are cached in viewCache until onDestroyView clears it.
 */
package app.feed;

import lambdas.SingleArgRunnable;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class CreationFragment extends BaseFragment implements BackPressable, TransitionActionListener {
   /**
    * Stays true until the first onResume that reaches the tracker code; it is sent as
    * is_first_created "1" that time and "0" after.
    */
   public boolean firstEnter;
   /**
    * Lazy value built from CreationLambda(this, 145); getMainHandler casts its value to Handler,
    * so it is created only on first use.
    */
   public final LazyFactoryValue handler$delegate;
   /**
    * Wall-clock millis set by markVisibleTime; 0 means it was never set, and isPrepared then sends
    * nothing. Sending an event does not reset it.
    */
   public long lastVisibleTime;
   /**
    * 0 makes onCreateView return a blank View and makes onResume return before any theming or
    * tracking.
    */
   public int layoutResId;
   public View rootView;
   /**
    * Maps resource id to the view found for it; created on the first findViewById call.
    */
   public HashMap viewCache;

   public CreationFragment(int layoutResId) {
      this.layoutResId = layoutResId;
      this.handler$delegate = LazyFactory.lazy(new CreationLambda(this, 145));
      this.firstEnter = true;
      RiggerScope scope = RiggerScope.Shared;
      LazyFactory.lazy(new ViewModelLazyFactory(this, scope, 18));
   }

   // Reports how long the page was visible.
   private final void isPrepared() {
      // Needs a non-null getPageInfo, which the base class never gives. Example: lastVisibleTime
      // 10000 and now 11500 give stayTime 1500, which is over 1000, so the event is sent; a 900 ms
      // stay sends nothing.
      StayDurationMonitorData pageInfo = this.getPageInfo();
      if (pageInfo != null && this.lastVisibleTime > 0L) {
         long stayTime = System.currentTimeMillis() - this.lastVisibleTime;
         if (stayTime > 1000L) {
            String pageName = pageInfo.pageName;
            CreativeInfo creativeInfo = pageInfo.creativeInfo;
            CommonParamsFiller.INSTANCE.sendEvent("stay_time", new DurationEnterFromParams(creativeInfo, stayTime, pageName));
         }
      }

   }

   /** The root view made in onCreateView; null before it runs. */
   public final View getContentView() {
      return this.rootView;
   }

   public static void configureRecord(FragmentRecord<?> record) {
      record.applyAnimation(LambdaHandler.getCached(53));
   }

   /**
    * The PushTask is built first but invoked only at the end, after the window flags, system UI
    * visibility and background are set. Dark mode gets visibility 1280 and a black decor
    * background; light mode gets 9216 and white.
    */
   public final void applyStatusBarTheme(boolean isDarkMode, int navigationMode) {
      CreativeToolLog.debug("updateStatusBarTheme, tag: " + this.getTag() + ", f: " + this + ", isDarkMode=" + isDarkMode + ", navigationMode=" + navigationMode);
      Function0 block = new PushTask(navigationMode, this, 1);
      Activity activity = this.getActivity();
      if (activity != null) {
         Window window = activity.getWindow();
         if (window != null) {
            // Clears window flag 1024 before either theme branch runs.
            window.clearFlags(1024);
         }
      }

      if (isDarkMode) {
         // Transparent is used when supported, otherwise translucent; both branches make the same
         // choice.
         if (StatusBarSupport.isTransparentSupported()) {
            StatusBarUtils.setTransparent(this.requireActivity());
         } else {
            StatusBarUtils.setTranslucent(this.requireActivity());
         }

         // System UI visibility is set only on API 23 or later, and each window and decor view
         // lookup is null-checked because the activity can be gone.
         if (Build.VERSION.SDK_INT >= 23) {
            Activity current = this.getActivity();
            if (current != null) {
               Window window = current.getWindow();
               if (window != null) {
                  View decorView = window.getDecorView();
                  if (decorView != null) {
                     decorView.setSystemUiVisibility(1280);
                  }
               }
            }
         }

         Activity current = this.getActivity();
         if (current != null) {
            Window window = current.getWindow();
            if (window != null) {
               View decorView = window.getDecorView();
               if (decorView != null) {
                  decorView.setBackgroundColor(Color.BLACK);
               }
            }
         }
      } else {
         if (StatusBarSupport.isTransparentSupported()) {
            StatusBarUtils.setTransparent(this.requireActivity());
         } else {
            StatusBarUtils.setTranslucent(this.requireActivity());
         }

         if (Build.VERSION.SDK_INT >= 23) {
            Activity current = this.getActivity();
            if (current != null) {
               Window window = current.getWindow();
               if (window != null) {
                  View decorView = window.getDecorView();
                  if (decorView != null) {
                     decorView.setSystemUiVisibility(9216);
                  }
               }
            }
         }

         Activity current = this.getActivity();
         if (current != null) {
            Window window = current.getWindow();
            if (window != null) {
               View decorView = window.getDecorView();
               if (decorView != null) {
                  decorView.setBackgroundColor(Color.WHITE);
               }
            }
         }
      }

      block.invoke();
   }

   /**
    * Does nothing, and logs nothing, when no rigger owns this fragment.
    */
   public final <T extends Fragment> void startFragment(TypedClassRef<T> fragmentClass, Function1<? super FragmentRecord<T>, Unit> config) {
      if (!this.checkPageResponse()) {
         return;
      }
      Riggers.require(this).registerFragment(fragmentClass, config);
   }

   /** Registers the fragment page of provider on this page's fragment stack; config sets its record. */
   public final void pushFragment(TypedClassRef provider, Function1 config) {
      FragmentStackHelper.getStack(this).push(provider, config);
   }

   /**
    * Closes the parent rigger with the callback; nothing happens when this fragment has no rigger
    * or its rigger has no parent.
    */
   public final void setParentPageCallback(Function1<? super PageAction, Unit> callback) {
      Rigger rigger = Riggers.find(this);
      if (rigger != null) {
         Rigger parent = rigger.getParentRigger();
         if (parent != null) {
            parent.close(callback);
         }
      }
   }

   /**
    * Runs ShowFragmentsAction on the stack: with show true it calls hideFragmentThen for each tag,
    * and with false it calls hideFragment.
    */
   public final void showOrHideFragment(boolean show, String... tags) {
      if (!this.checkPageResponse()) {
         CreativeToolLog.warn("ignore showOrHideFragment, Fragment:" + this + " is not in active state");
         return;
      }
      Riggers.require(this).configureStack(new ShowFragmentsAction(show, tags));
   }

   public final void showFragments(String... tags) {
      // Every given tag is passed on.
      this.showOrHideFragment(true, tags);
   }

   /**
    * Returns false, with no log, when this fragment is inactive.
    */
   public final boolean isFragmentShown(String tag) {
      if (!this.checkPageResponse()) {
         return false;
      }
      return Riggers.require(this).isFragmentVisible(tag);
   }

   /**
    * Runs HideFragmentsAction on the stack: with show true it calls hideFragmentThen for each tag,
    * and with false it calls showFragment for each tag.
    */
   public final void showOrRemoveFragment(boolean show, String... tags) {
      if (!this.checkPageResponse()) {
         CreativeToolLog.warn("ignore showOrRemoveFragment, Fragment:" + this + " is not in active state");
         return;
      }
      Riggers.require(this).configureStack(new HideFragmentsAction(show, tags));
   }

   public final void hideFragments(String... tags) {
      // Every given tag is passed on.
      this.showOrHideFragment(false, tags);
   }

   /**
    * Returns false, with no log, when this fragment is inactive.
    */
   public final boolean containsFragment(String tag) {
      if (!this.checkPageResponse()) {
         return false;
      }
      return Riggers.require(this).checkFragmentActive(tag);
   }

   /**
    * Goes through showOrRemoveFragment with show false, so HideFragmentsAction calls showFragment
    * for each tag.
    */
   public final void removeFragments(String... tags) {
      // Every given tag is passed on.
      this.showOrRemoveFragment(false, tags);
   }

   /**
    * Closes the owning rigger with a null callback; nothing happens when no rigger is found.
    */
   public final void clearPageCallback() {
      Rigger rigger = Riggers.find(this);
      if (rigger != null) {
         rigger.close((Function1)null);
      }

   }

   /**
    * Uses Riggers.find, which can succeed even when findPageRigger in requirePageRigger would not.
    */
   public final boolean checkPageResponse() {
      return Riggers.find(this) != null;
   }

   /** Active while a Rigger owns the page; results reaching an inactive page are dropped. */
   public boolean isActive() {
      return checkPageResponse();
   }

   /**
    * Logs the current stack trace and throws IllegalStateException with an empty message when no
    * page rigger is found.
    */
   public final Rigger requirePageRigger() {
      Rigger rigger = Riggers.findPageRigger(this);
      if (rigger == null) {
         CreativeToolLog.error("Page rigger get failed, trace: " + Log.getStackTraceString(new Throwable()));
         throw new IllegalStateException("");
      }
      return rigger;
   }

   /**
    * Closes the page this fragment belongs to; callback, when given, runs on the closing page
    * action. Nothing happens when no rigger owns the fragment.
    */
   public final void runWithPageRigger(Function1<? super PageAction, Unit> callback) {
      if (!this.checkPageResponse()) {
         return;
      }
      // A callback that does nothing is passed when callback is null, so close always gets a
      // non-null function.
      this.requirePageRigger().close(callback != null ? callback : action -> Unit.INSTANCE);
   }

   /**
    * Checks run in this order: attached to an activity, user-visible hint, active rigger, then
    * rigger level Page. Only after all four pass does it theme the status bar; otherwise it
    * returns, logging only the detached and inactive cases.
    */
   public final void updateStatusBarTheme() {
      if (this.isAdded() && this.getActivity() != null) {
         if (!this.getUserVisibleHint()) {
            return;
         }
         if (!this.checkPageResponse()) {
            CreativeToolLog.warn("ignore updateStatusBarTheme, Fragment:" + this + " is not in active state");
            return;
         }
         if (Riggers.require(this).getRigLevel() != RiggerLevel.Page) {
            return;
         }
         // With the default hooks, shouldShowStatusBar true and navigation mode 0, this takes the
         // dark branch.
         this.applyStatusBarTheme(this.shouldShowStatusBar(), this.getStatusBarNavigationMode());
         return;
      }
      CreativeToolLog.warn("fragment is not attached to activity, ignore updateStatusBarTheme");
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * A null lookup result is stored, but get then returns null again, so the lookup repeats on
    * every later call. When there is no root view it returns null and stores nothing.
    */
   @Override
   public View findViewById(int resourceId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View cached = (View)this.viewCache.get(resourceId);
      if (cached == null) {
         View view = this.getView();
         if (view == null) {
            return null;
         }

         cached = view.findViewById(resourceId);
         this.viewCache.put(resourceId, cached);
      }

      return cached;
   }

   public final Handler getMainHandler() {
      return (Handler)this.handler$delegate.getValue();
   }

   /**
    * Hook for subclasses; the value is passed on to the PushTask in applyStatusBarTheme.
    */
   public int getStatusBarNavigationMode() {
      return 0;
   }

   /**
    * A null value disables stay-time tracking in both markVisibleTime and isPrepared.
    */
   public StayDurationMonitorData getPageInfo() {
      return null;
   }

   /**
    * A null value makes onResume skip the page tracker.
    */
   public CreationPage getPageTarget() {
      return null;
   }

   public final void hideCurrentFragment() {
      if (!this.checkPageResponse()) {
         CreativeToolLog.warn("ignore hideCurFragment, Fragment:" + this + " is not in active state");
         return;
      }
      // Runs the cached stack action 52 from LambdaHandler; it is ignored with a warning when this
      // fragment is inactive.
      Riggers.require(this).configureStack(LambdaHandler.getCached(52));
   }

   @Override
   public boolean isInterceptingBack() {
      return false;
   }

   /**
    * Unlike isVisibleOnScreen, this does not check isHidden.
    */
   public final boolean isShownToUser() {
      if (this.getUserVisibleHint()) {
         View view = this.getView();
         if (view != null && view.getVisibility() == View.VISIBLE) {
            return true;
         }
      }

      return false;
   }

   public final boolean isVisibleOnScreen() {
      boolean result = false;
      View view = this.getView();
      if (view != null) {
         if (view.getVisibility() == View.VISIBLE) {
            if (this.getUserVisibleHint()) {
               if (!this.isHidden()) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   /**
    * Starts the stay-time clock only when the fragment is shown to the user and page info exists;
    * otherwise the old value is kept.
    */
   public final void markVisibleTime() {
      StayDurationMonitorData pageInfo = this.getPageInfo();
      if (this.isShownToUser() && pageInfo != null) {
         this.lastVisibleTime = System.currentTimeMillis();
      }

   }

   @Override
   public final void onAction(TransitionActionType action) {
      StringBuilder builder = new StringBuilder();
      String tag = this.getTag();
      if (tag == null) {
         tag = "CreationFragment";
      }

      builder = builder.append(tag).append(", onTransitionStartCommit, action: ");
      CreativeToolLog.debug(builder.append(action).toString());
      // Only hide and remove transitions report stay time; the log uses "CreationFragment" when
      // the tag is null.
      if (action == TransitionActionType.ACTION_HIDE || action == TransitionActionType.ACTION_REMOVE) {
         this.isPrepared();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   /**
    * When layout preload is enabled, ToolConfigHolder inflates with a null parent; otherwise the
    * inflater uses container without attaching to it. rootView is set in every case.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view;
      if (this.layoutResId != 0) {
         if (LayoutPreloadConfig.isLayoutPreloadEnabled()) {
            view = ToolConfigHolder.inflate(this.getActivity(), this.layoutResId, null, false);
         } else {
            view = inflater.inflate(this.layoutResId, container, false);
         }
      } else {
         Context context = this.requireContext();
         view = new View(context);
      }

      this.rootView = view;
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears the cache so views from the destroyed hierarchy are not returned by later
      // findViewById calls.
      this.clearViewCache();
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      // Any throwable is rethrown unchanged through sneakyThrow.
      try {
         super.onHiddenChanged(hidden);
         StringBuilder builder = new StringBuilder();
         String tag = this.getTag();
         if (tag == null) {
            tag = "CreationFragment";
         }

         builder = builder.append(tag).append(", onHiddenChanged, hidden: ");
         CreativeToolLog.info(builder.append(hidden).append(", userVisibleHint: ").append(this.getUserVisibleHint()).toString());
         if (!this.checkPageResponse()) {
            CreativeToolLog.warn("ignore onHiddenChanged, Fragment:" + this + " is not in active state");
            return;
         }
         // Becoming visible at Page level re-applies the status bar theme and restarts the
         // stay-time clock; hiding does nothing here, since onAction reports stay time.
         if (Riggers.require(this).getRigLevel() == RiggerLevel.Page) {
            if (!hidden) {
               this.updateStatusBarTheme();
               this.markVisibleTime();
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      if (!this.checkPageResponse()) {
         return;
      }
      // Stay time is reported on pause only when the fragment is still shown to the user.
      if (this.isShownToUser()) {
         this.isPrepared();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // An untagged fragment or a blank-layout fragment skips theming, timing and tracking.
      if (this.layoutResId == 0) {
         return;
      }
      if (this.getTag() == null) {
         return;
      }
      if (!this.checkPageResponse()) {
         CreativeToolLog.warn("ignore onResume, Fragment:" + this + " is not in active state");
         return;
      }
      if (this.getUserVisibleHint() && Riggers.require(this).getRigLevel() == RiggerLevel.Page) {
         // Posted to the root view, so it runs on a later main-loop turn, not during onResume.
         this.rootView.post(new SingleArgRunnable(this, 71));
      }

      this.markVisibleTime();
      CreationPage pageTarget = this.getPageTarget();
      if (pageTarget == null) {
         return;
      }

      boolean is_first_created = this.firstEnter;
      // The same page key is used three times, for putParam, stop and reset in that order, after
      // which firstEnter is cleared.
      TrackerFactory.getTracker(CreationPageUtil.buildPageKey(pageTarget)).putParam("is_first_created", is_first_created ? "1" : "0");
      TrackerFactory.getTracker(CreationPageUtil.buildPageKey(pageTarget)).stop();
      TrackerFactory.getTracker(CreationPageUtil.buildPageKey(pageTarget)).reset();
      this.firstEnter = false;
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
   }

   /**
    * Default true selects the dark branch of applyStatusBarTheme.
    */
   public boolean shouldShowStatusBar() {
      return true;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the cast is unchecked and the original throwable is thrown as it is; the
      // RuntimeException return type lets callers write throw.
      throw (T) thrown;
   }
}
