/*
 * Shows a list of recommended users to invite, with a title bar, contact cells in a recycler view
 * and loading, status and header views. Two lazily created objects drive it: a
 * RecommendUsersViewModel whose result the activity observes, and a RecBigCardController that
 * binds listeners and mirrors the empty, loading and error states. onCreate wires the views, names
 * the view model's page from the launching intent and starts the first refresh. attachBaseContext
 * and onConfigurationChanged keep locale and split-install support applied to the context.
 */
package com.ss.android.ugc.aweme.relation.find.invite;

import app.feed.IndexedFunction;
import app.feed.ContactViewHolderFactory;
import app.feed.ContactsHeaderView;
import app.feed.ContactsLoadingView;
import app.feed.CreationRecyclerView;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FindFriendsReporter;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.LocaleManager;
import app.feed.NavigationBar;
import app.feed.PageActivity;
import app.feed.RecBigCardController;
import app.feed.RecommendUsersLoader;
import app.feed.RecommendUsersViewModel;
import app.feed.TuxStatusView;

import Y.ProfileObserver;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class InviteFriendsActivity extends PageActivity {
  public final String pageName = "find_friends_invite";

  public ContactsHeaderView stateView;
  public HashMap viewCache90;
  /**
   * Each lazy runs its factory on the first getValue, so the view model and controller are built
   * on first use and not when the activity is constructed.
   */
  public final LazyFactoryValue inviteViewModel =
      LazyFactory.create(new IndexedFunction(this, 118));
  public final LazyFactoryValue inviteControllerLazy =
      LazyFactory.create(new IndexedFunction(this, 117));

  @Override
  public final void updateStateViews(boolean empty, boolean loading, boolean error) {
    super.updateStateViews(empty, loading, error);
    // Forwards the same three flags to the controller after the base class has applied them.
    getInviteController().updateVisibility(empty, loading, error);
  }

  // Caches view lookups by id.
  @Override
  public final View findView(int id) {
    if (this.viewCache90 == null) {
      this.viewCache90 = new HashMap();
    }
    View view = (View) this.viewCache90.get(id);
    // A null result from findViewById is stored as well, but because get then returns null again,
    // the lookup is repeated on the next call.
    if (view == null) {
      view = findViewById(id);
      this.viewCache90.put(id, view);
    }
    return view;
  }

  @Override
  public final String getPageName() {
    return this.pageName;
  }

  public final RecommendUsersViewModel getInviteViewModel() {
    return (RecommendUsersViewModel) this.inviteViewModel.getValue();
  }

  public final RecBigCardController getInviteController() {
    return (RecBigCardController) this.inviteControllerLazy.getValue();
  }

  @Override
  public void attachBaseContext(Context base) {
    try {
      // Deep-link activities attach the raw context and skip locale wrapping; if this check
      // throws, the exception is ignored and the normal wrapping path runs.
      if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
        super.attachBaseContext(base);
        return;
      }
    } catch (Throwable th) {
    }
    Context wrapped = LocaleManager.wrapContext(base);
    // With the flag on, failures from installActivity are swallowed; with it off, install is
    // called directly and any exception propagates.
    if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
      try {
        SplitCompat.installActivity(wrapped);
      } catch (Throwable th2) {
      }
    } else {
      SplitCompat.install(wrapped);
    }
    super.attachBaseContext(wrapped);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 19 is passed to the update manager; every result still reaches the
    // superclass.
    if (requestCode == 19) {
      InAppUpdateManager.onDialogResult(resultCode);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
      try {
        SplitCompat.installActivity(this);
      } catch (Throwable th) {
      }
    } else {
      SplitCompat.install(this);
    }
    super.onConfigurationChanged(newConfig);
    LocaleManager.updateLocale(this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // In debug mode, saved fragments are cleared from the bundle before super.onCreate reads it.
    if (DebugModeChecker.isEnabled()) {
      FragmentRiggerKt.clearSavedFragments(savedInstanceState);
    }
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below, or they would return null.
    setContentView(R.layout.v4);
    setupTitleBar((NavigationBar) findViewById(R.id.cd6), getText(R.string.cek).toString());
    CreationRecyclerView recyclerView = (CreationRecyclerView) findViewById(R.id.c27);
    recyclerView.setCellFactory(new ContactViewHolderFactory());
    // Orientation 1 is LinearLayoutManager's vertical constant, and the layout is not reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
    bindTraceView(recyclerView);
    placeholderView = recyclerView;
    // The same PageActivity field ContactsActivity and FacebookFriendsActivity set from R.id.c_g.
    super.contentView = (ContactsLoadingView) findViewById(R.id.c_g);
    super.statusView = (TuxStatusView) findViewById(R.id.crr);
    this.stateView = (ContactsHeaderView) findViewById(R.id.c4m);
    // Listeners are bound and the observer is registered before refresh(true) runs, so the first
    // result is not missed.
    getInviteController().bindListeners();
    getInviteViewModel().result.observe(this,
        new ProfileObserver(this, 70));
    String enterFrom = getIntent().getStringExtra("enter_from");
    // Without an enter_from extra, the page name defaults to find_friends_second_page.
    String pageName2 = enterFrom == null ? "find_friends_second_page" : enterFrom;
    RecommendUsersViewModel inviteViewModel2 = getInviteViewModel();
    inviteViewModel2.pageName = pageName2;
    String pageName3 = inviteViewModel2.pageName;
    // The page name is set on the view model before the loader is created, so the loader receives
    // the chosen name.
    new RecommendUsersLoader(inviteViewModel2, this, pageName3);
    inviteViewModel2.refresh(true);
    LocaleManager.updateLocale(this);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Reported positions live in the shared FindFriendsReporter singleton, so they are cleared
    // when this screen is destroyed.
    FindFriendsReporter.INSTANCE.getReportedPositions().clear();
  }

  @Override
  public final void onStop() {
    super.onStop();
    // A pre-draw pass is forced on the decor view only when the optimizer holds a context; any
    // exception from that pass is ignored.
    if (EnterTransitionCrashOptimizer.sContext != null) {
      try {
        getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable th) {
      }
    }
  }
}
