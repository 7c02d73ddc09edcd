/*
 * Hosts the profile tab. For a signed-in user it places the page fragment from ProfileServiceProxy
 * into the inner frame ci4. Otherwise it shows either a SelfProfileFragment, when UnloginDiggMode
 * is enabled, or an inflated signed-out layout with click handlers. The root FrameLayout is built
 * once and reused when the view is recreated, and needsReload defers swapping in the page fragment
 * until the tab is shown. A stay-time DurationTracker is started and stopped both on visibility
 * changes and in onStart/onStop, gated on the visible flag.
 */
package app.feed;

import androidx.fragment.app.FragmentTransaction;

import Y.ObserverDispatcher;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.UltharTrackerImpl;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

/**
 * 个人主页tab的Fragment
 */
public final class ProfileFragment extends ParamsHolder
    implements ForegroundListener, ToolMarker, VisibilityListener {

  /**
   * Created in onAttach only when no user is signed in; it stays null otherwise, so every use is
   * null-checked.
   */
  public ProfileTracker profileTracker;
  /**
   * True when a page swap was postponed because the view was not shown; replaceWithMyPage clears
   * it.
   */
  public boolean needsReload;

  /**
   * Signed-out layout currently attached to rootLayout, kept so it can be detached before a new
   * one is added or when the page is detached.
   */
  public View profileView;

  public DurationTracker stayTimeTracker;
  /**
   * Records whether this fragment registered as a logout listener, so onDestroyView removes it at
   * most once.
   */
  public boolean accountListenerAdded;

  /**
   * Stores visibility for onStart/onStop. Becoming visible starts the stay timer with
   * enter_from=personal_homepage, after calling DeferredInitializer.leaveFeedIfBlocked when the
   * camera download strategy is 3.
   */
  @Override public void onVisibilityChanged(boolean visible) {
    DurationTracker tracker;
    this.visible = visible;
    if (visible) {
      if (CameraAabDownloadConfig.getDownloadStrategy() == 3) {
        DeferredInitializer.leaveFeedIfBlocked();
      }
      tracker = stayTimeTracker;
      if (tracker != null) {
        tracker.start(MapUtils.mapOf(new Pair("enter_from", "personal_homepage")));
      }
    } else {
      tracker = stayTimeTracker;
      if (tracker != null) {
        tracker.stop();
      }
    }
  }

  public boolean visible;
  public FrameLayout rootLayout;
  /**
   * Id-to-View cache used by findViewById and emptied by clearViewCache.
   */
  public HashMap viewCache52;

  /**
   * Swaps the profile page fragment into ci4 under the tag tag_fragment_page_my. If a swap had
   * been postponed, it first signals the load-start stage and refreshes the profile; needsReload
   * is cleared either way. commitAllowingStateLoss lets the swap go through even after state has
   * been saved.
   */
  private void replaceWithMyPage() {
    SystemClock.elapsedRealtimeNanos();
    if (needsReload) {
      PersonalHomepageTab.INSTANCE.onStateChanged(PageLoadStartStage.INSTANCE);
      ProfileServiceProxy.INSTANCE.refreshProfile();
    }
    needsReload = false;
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(R.id.ci4, ProfileServiceProxy.INSTANCE.getFragment(),
        "tag_fragment_page_my");
    transaction.commitAllowingStateLoss();
    SystemClock.elapsedRealtimeNanos();
  }

  @Override public void clearViewCache() {
    if (viewCache52 != null) viewCache52.clear();
  }

  @Override public void onPageHidden() {
    super.onPageHidden();
  }

  @Override public void onViewShown() {
    super.onViewShown();
    this.notifyActivityVisibility(true);
    if (needsReload) this.replaceWithMyPage();
  }

  @Override public void onHideInvisible() {
  }

  /**
   * Removes the signed-out layout from its parent. It then swaps in the page fragment at once if
   * the view is shown; otherwise it sets needsReload so that onViewShown does the swap later.
   */
  @Override public void onPageViewDetach() {
    View view = this.profileView;
    if (view != null) {
      ViewParent parent = view.getParent();
      if (!(parent instanceof ViewGroup)) parent = null;
      ViewGroup group = (ViewGroup) parent;
      if (group != null) group.removeView(view);
      this.profileView = null;
    }
    if (this.isViewShown()) {
      this.replaceWithMyPage();
    } else {
      this.needsReload = true;
    }
  }

  /**
   * Caches lookups by id. A null result is stored, but because a cached null fails the check it is
   * looked up again on the next call. Returns null without caching when the fragment has no view.
   */
  @Override public View findViewById(int id) {
    if (viewCache52 == null) viewCache52 = new HashMap();
    View view = (View)viewCache52.get(id);
    if (view == null) {
      View mView = this.getView();
      if (mView == null) return null;
      view = mView.findViewById(id);
      viewCache52.put(id, view);
    }
    return view;
  }

  /**
   * Only for signed-out users: creates the profile tracker and binds it to this fragment's
   * lifecycle.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    IAccountService account = AccountManager.getAccountService();
    if (!account.hasUser()) {
      ProfileTracker tracker = UltharTrackerImpl.getInstance().createTracker("profile");
      if (tracker != null) {
        tracker.bindLifecycle(this);
      } else {
        tracker = null;
      }
      profileTracker = tracker;
    }
  }

  /**
   * For a signed-in user the profile refresh starts at creation, before any view exists.
   */
  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    putStringAbility("enter_from", "personal_homepage");
    stayTimeTracker = new DurationTracker("stay_time");
    if (AccountManager.getAccountService().hasUser()) {
      PersonalHomepageTab.INSTANCE.onStateChanged(PageLoadStartStage.INSTANCE);
      ProfileServiceProxy.INSTANCE.refreshProfile();
    }
  }

  /**
   * rootLayout outlives the view, so a recreated view gets the same layout back. Bottom padding is
   * the tab height converted to px. The inner MATCH_PARENT frame with id ci4 holds the child
   * fragments, and the background is opaque white.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    View view = rootLayout;
    if (view != null) return (View)view;
    SystemClock.elapsedRealtimeNanos();
    Context context = this.requireContext();
    FrameLayout fl1 = new FrameLayout(context);
    int bottom = BoxedDpConverter.toPx(ValueWrapper.of(Integer.valueOf(TabHeightUtils.getTabHeight())));
    // The existing left, top and right padding are kept; only the bottom changes.
    int left = fl1.getPaddingLeft();
    int top = fl1.getPaddingTop();
    int right = fl1.getPaddingRight();
    fl1.setPadding(left, top, right, bottom);
    Context ctx = fl1.getContext();
    FrameLayout fl2 = new FrameLayout(ctx);
    fl2.setId(R.id.ci4);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    fl1.addView(fl2, lp);
    fl1.setBackgroundColor(Color.WHITE);
    rootLayout = fl1;
    SystemClock.elapsedRealtimeNanos();
    return fl1;
  }

  /**
   * Undoes onAttach and onViewCreated work: removes the logout listener if it was added, stops the
   * offline session, releases the tracker, clears the feed singleton's current item and empties
   * the view cache.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    if (accountListenerAdded) {
      AccountManager.getAccountService().removeLogoutListener(this);
      accountListenerAdded = false;
    }
    OfflineModeServiceImpl.getInstance().stopOfflineSession();
    ProfileTracker n = profileTracker;
    if (n != null) n.release();
    FeedSingletons.getFeedSingleton().currentItem = null;
    this.clearViewCache();
  }

  /**
   * Restarts the stay timer only when the tab was visible, pairing with onStop.
   */
  @Override public void onStart() {
    DurationTracker tracker;
    super.onStart();
    if (visible) {
      tracker = stayTimeTracker;
      if (tracker != null)
        tracker.start(MapUtils.mapOf(new Pair("enter_from", "personal_homepage")));
    }
  }

  @Override public void onStop() {
    DurationTracker tracker;
    super.onStop();
    if (visible) {
      tracker = stayTimeTracker;
      if (tracker != null) tracker.stop();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    // A signed-in user gets the page fragment and no logout listener. A signed-out user gets the
    // listener, then either SelfProfileFragment or the inflated layout. The tracker settings at
    // the end run only on the inflated-layout path, because the SelfProfileFragment branch returns
    // early.
    super.onViewCreated(view, bundle);
    IAccountService account = AccountManager.getAccountService();
    if (account.hasUser()) {
      this.replaceWithMyPage();
      return;
    }

    account.addLogoutListener(this);
    accountListenerAdded = true;

    if (UnloginDiggMode.isEnabled()) {
      FragmentTransaction tx = getChildFragmentManager().beginTransaction();
      tx.replace(R.id.ci4, new common.SelfProfileFragment(), "tag_fragment_page_my");
      tx.commitAllowingStateLoss();
      return;
    }

    // 未登录时在根布局上直接展示引导布局
    accountListenerAdded = true;
    // Null only if onCreateView has not built the root; then nothing is inflated.
    ViewGroup bg = (ViewGroup) rootLayout;
    if (bg != null) {
      SystemClock.elapsedRealtimeNanos();
      LayoutInflater inflater = LayoutInflater.from(this.requireContext());
      // Inflated with the root as parent for layout params but not attached; it is added at the
      // end, after any earlier profileView is removed.
      View inflated = inflater.inflate(R.layout.a55, bg, false);
      Objects.requireNonNull(inflated, "");
      ProfileEntryHelper.INSTANCE.styleProfileView(2, inflated);
      ProfileEntryHelper entry = ProfileEntryHelper.INSTANCE;
      LinearLayout profileLayout = (LinearLayout) inflated;
      List<View> views = new ArrayList();
      // Every view tagged self_property gets the same click tracker.
      entry.collectViewsByTag(profileLayout, "self_property", views);
      SelfPropertyClickTracker click = SelfPropertyClickTracker.INSTANCE;
      for (View v : views) v.setOnClickListener(click);

      View slogan = profileLayout.findViewById(R.id.c_o);
      if (slogan != null) {
        slogan.setOnClickListener(SloganClickTracker.INSTANCE);
      }

      View login = profileLayout.findViewById(R.id.c_l);
      if (login != null) login.setOnClickListener(LoginButtonClickTracker.INSTANCE);

      // Either view may be null here. Only the click listener is guarded; bindToggleIcon and
      // ObserverDispatcher receive the views as they are.
      ImageView toggle1 = (ImageView) profileLayout.findViewById(R.id.com);
      ImageView redDot = (ImageView) profileLayout.findViewById(R.id.d0k);
      if (toggle1 != null) {
        toggle1.setOnClickListener(new SharedViewClickDispatcher(redDot, 165));
      }

      ProfileEntryHelper.bindToggleIcon(toggle1, redDot);
      if (UpdateBadgeHelper.isFeatureEnabled()) {
        ObserverDispatcher dispatch = new ObserverDispatcher(toggle1, redDot, 17);
        UpdateBadgeHelper.requestQueue.add(dispatch);
      }

      // The container c0r is shared by the offline view, the signal-tower menu and the pendant
      // layout.
      FrameLayout offlineContainer = (FrameLayout) inflated.findViewById(R.id.c0r);
      OfflineModeServiceImpl.getInstance().attachOfflineView(offlineContainer);
      ProfileMenuBuilder.INSTANCE.attach(offlineContainer,
              EntranceSource.PROFILE_SIGNAL_TOWER, MeTabIconClickListener.INSTANCE);
      SpecActServiceImpl.getInstance().setPendantLayout(offlineContainer);
      SystemClock.elapsedRealtimeNanos();
      // Detaches any earlier layout so rootLayout never holds two copies.
      View old = this.profileView;
      if (old != null && old.getParent() instanceof ViewGroup) ((ViewGroup) old.getParent()).removeView(old);
      this.profileView = inflated;
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      bg.addView(inflated, params);
    }

    ProfileTracker tracker = profileTracker;
    if (tracker != null) {
      tracker.setPage("personal_homepage");
      tracker.setSource("self_profile");
      tracker.setExtra(null);
    }
  }
}
