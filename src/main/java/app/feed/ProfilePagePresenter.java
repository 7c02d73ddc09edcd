/*
 * Coordinates a profile page, loaded into a DialogContentView through a LynxPageProxy, with ad
 * landing fragments inside an OthersHomepageFragment, reacting to KeyValuePair events.
 * aweme_changed decides whether pager selection opens an ad fragment (isSelfPage true) or the
 * profile page. profile_pager_selected then opens the ad link, or loads the page once and wires
 * fold and scroll callbacks when an ad card exists. onShow reads init_profile_lynx and creates the
 * tracker, and onViewClick binds the container and proxy; handlers skip their steps while these
 * are null. page_show and page_hide records are queued while the proxy is not released and are
 * otherwise sent to its host.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ProfilePagePresenter implements ProfilePageCallbacks {
   /**
    * Set by aweme_changed for ads without a web URL whose author is not isAdFake; it enables fold
    * and scroll wiring when page 1 is selected.
    */
   public boolean hasAdCard;
   /**
    * Tracks whether pager index 1 is selected, so onHide knows to restart stay time and onResume
    * knows to stop it.
    */
   public boolean isProfileTabSelected;
   /**
    * Holds the ad landing launcher while an ad fragment may be attached. While it is non-null,
    * aweme_changed builds no new launcher.
    */
   public AdLinkLauncher adFragmentHolder;
   public final OthersHomepageFragment fragment;
   public long pageStartTime;
   /**
    * Set before the first page load and not reset in this class, so the profile page is opened at
    * most once per presenter.
    */
   public volatile boolean isDataRequested;
   /**
    * Its value is used as the profile page URL; a null value skips loading.
    */
   public final LazyFactoryValue profileUid;
   public DurationTracker stayTimeTracker;
   /**
    * Created in onViewClick around the container. It receives page_show and page_hide records and
    * the image listener delegate.
    */
   public LynxPageProxy impressionTracker;
   /**
    * True when the current aweme has a web-URL ad; pager selection then opens the ad link instead
    * of loading the profile page.
    */
   public boolean isSelfPage;
   public DialogContentView lynxContainer;
   public boolean isInitProfileLynx;
   public LynxViewRef lynxView;
   public final FollowStateUpdater followStateUpdater;
   public final SpecFeedEventHandler pageReadyListener;
   public final SpecFeedEventHandler backToFeedListener;
   public final ScrollCallback foldCallback;
   public final ProfileScrollListener scrollListener;

   public ProfilePagePresenter(OthersHomepageFragment fragment) {
      super();
      this.fragment = fragment;
      this.profileUid = LazyFactory.create(IndexedLazyValueTable.get(25));
      // Defaults to true until onShow reads the init_profile_lynx argument. While it is false,
      // onEvent, onHide and onResume do nothing.
      this.isInitProfileLynx = true;
      this.followStateUpdater = new FollowStateUpdater();
      this.pageReadyListener = new SpecFeedEventHandler(this, 1);
      this.backToFeedListener = new SpecFeedEventHandler(this, 0);
      this.foldCallback = ScrollEventReporter.INSTANCE;
      this.scrollListener = new ProfileScrollListener();
   }

   /**
    * Starts stay-time timing with enter_from, plus author_id and page_uid when a uid exists. It
    * does nothing before onShow has created the tracker.
    */
   private final void sendEnterParams() {
      Map<String, String> params = new LinkedHashMap<>();
      params.put("enter_from", this.fragment.getParam("enter_from"));
      String uid = this.fragment.getViewModel().uid;
      if (uid != null) {
         params.put("author_id", uid);
         params.put("page_uid", uid);
      }

      DurationTracker tracker = this.stayTimeTracker;
      if (tracker != null) {
         tracker.start(params);
      }

   }

   @Override
   public void onDestroy() {
      // Runs only for the profile page (isSelfPage false) once onViewClick has created the proxy.
      if (!this.isSelfPage) {
         LynxPageProxy proxy = this.impressionTracker;
         if (proxy != null) {
            AdPageEvent event = EventFactory.newRecord("page_show", new LinkedHashMap<>());
            // Until the proxy is released, records wait in pendingEvents and the return skips
            // direct delivery.
            if (!proxy.released) {
               // Replace a queued event of the same name, then queue this one
               Iterator<AdPageEvent> iterator = proxy.pendingEvents.iterator();
               while (iterator.hasNext()) {
                  AdPageEvent pending = iterator.next();
                  if (TextUtils.equals(event.getName(), pending.getName())) {
                     iterator.remove();
                     break;
                  }
               }

               proxy.pendingEvents.add(event);
               return;
            }

            LynxViewBase host = proxy.lynxHost;
            if (host != null) {
               host.getLabel();
            }

            // After release, the record goes straight to the host when one is attached.
            LynxViewBase eventHost = proxy.lynxHost;
            if (eventHost != null) {
               eventHost.onEvent(event);
            }
         }
      }

   }

   @Override
   public void onEvent(KeyValuePair message) {
      if (this.isInitProfileLynx) {
         String key = message.key;
         switch (key) {
            // On the ad page the launcher is released. Then the fold callback is set and the posts
            // scroll listener is removed, taking off what tab selection attached.
            case "back_to_mainpage": {
               if (this.isSelfPage) {
                  AdLinkLauncher launcher = this.adFragmentHolder;
                  if (launcher != null) {
                     launcher.release();
                  }
               }

               LynxViewRef viewRef = this.lynxView;
               if (viewRef != null) {
                  View foldContainer = viewRef.findViewByIdSelector("foldview");
                  if (foldContainer != null) {
                     FoldView foldView = (FoldView) foldContainer.findViewById(R.id.bm_);
                     if (foldView != null) {
                        foldView.setFoldCallback(this.foldCallback);
                     }
                  }

                  View postsView = viewRef.findViewByIdSelector("posts-posts");
                  RecyclerView postsList = postsView instanceof RecyclerView ? (RecyclerView) postsView : null;
                  if (postsList != null) {
                     postsList.removeOnScrollListener(this.scrollListener);
                     return;
                  }
               }
               break;
            }
            case "aweme_changed": {
               Object value = message.value;
               Aweme aweme = value instanceof Aweme ? (Aweme) value : null;
               if (aweme == null) {
                  return;
               }

               // Awemes without a web-URL ad select the profile page: any ad fragment is removed
               // and the launcher dropped. This branch only ever sets hasAdCard and does not clear
               // it.
               if (!AdHelper.hasWebUrlAd(aweme)) {
                  this.isSelfPage = false;
                  if (aweme.isAd()) {
                     User author = aweme.author;
                     if (author != null && !author.isAdFake) {
                        this.hasAdCard = true;
                     }
                  }

                  AdLinkLauncher launcher = this.adFragmentHolder;
                  if (launcher != null) {
                     Fragment adFragment = launcher.state;
                     if (adFragment != null) {
                        FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
                        transaction.remove(adFragment);
                        transaction.commitAllowingStateLoss();
                     }

                     this.adFragmentHolder = null;
                  }
                  return;
               }

               // Web-URL ads switch to the ad page and clear hasAdCard before the fragment checks
               // below.
               this.isSelfPage = true;
               this.hasAdCard = false;
               AwemeRawAd rawAd = aweme.awemeRawAd;
               if (rawAd == null) {
                  return;
               }

               // Because && binds tighter than ||, the first two tests form one group. No fragment
               // is built when there is neither a web URL nor a Lynx scheme, when the ad opens in
               // the system browser, for app ads that are not web app ads, or when a launcher
               // already exists.
               if (TextUtils.isEmpty(rawAd.webUrl) && !AdHelper.hasLynxSchemeAd(aweme) || AdHelper.opensInSystemBrowser(aweme)
                     || AdHelper.isAppAd(rawAd) && !AdHelper.isWebAppAd(aweme) || this.adFragmentHolder != null) {
                  break;
               }

               // The fragment is built from the aweme's bundle and placed in ci8 under tag
               // tag_fragment_page_ad. The launcher is kept so later events can open or remove it.
               AdLinkLauncher launcher = new AdLinkLauncher();
               launcher.setFragmentArgs(AdWebBundleBuilder.createBundle(this.fragment.getContext(), aweme));
               Fragment adFragment = launcher.state;
               if (adFragment != null) {
                  FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
                  transaction.replace(R.id.ci8, adFragment, "tag_fragment_page_ad");
                  transaction.commitAllowingStateLoss();
               }

               this.adFragmentHolder = launcher;
               return;
            }
            case "profile_pager_selected": {
               Object selected = message.value;
               // A null value throws here and a non-Integer value fails the cast, both before the
               // instanceof check below runs.
               Objects.requireNonNull(selected, "");
               if ((Integer) selected == 1) {
                  this.sendEnterParams();
                  this.isProfileTabSelected = true;
               } else {
                  this.isProfileTabSelected = false;
                  DurationTracker tracker = this.stayTimeTracker;
                  if (tracker != null) {
                     tracker.stop();
                  }
               }

               Object value = message.value;
               Integer index = value instanceof Integer ? (Integer) value : null;
               if (index == null) {
                  return;
               }

               if (index == 1) {
                  // On the ad page, selecting index 1 opens the ad link and posts a follow-up
                  // runnable on the launcher, built from this presenter and 300.
                  if (this.isSelfPage) {
                     AdLinkLauncher launcher = this.adFragmentHolder;
                     if (launcher != null) {
                        launcher.openAdLink();
                     }

                     AdLinkLauncher currentLauncher = this.adFragmentHolder;
                     if (currentLauncher != null) {
                        currentLauncher.post(new ARunnableS2S0100000_1(this, 300));
                     }
                     return;
                  }

                  // isDataRequested is set before the URL check, so a null URL also blocks later
                  // attempts. The URL gets the page start time appended, and the container's
                  // tracker records other_profile.
                  if (!this.isDataRequested && this.isInitProfileLynx) {
                     this.isDataRequested = true;
                     String url = (String) this.profileUid.getValue();
                     if (url != null) {
                        DialogContentView container = this.lynxContainer;
                        if (container != null) {
                           String pageUrl = UrlFactory.appendPageCreateTime(url, this.pageStartTime);
                           LynxPageProxy proxy = this.impressionTracker;
                           if (proxy != null) {
                              proxy.delegate = new ProfileImageListener(this);
                           }

                           container.openPage(pageUrl, null, null, proxy, false);
                        }

                        DialogContentView contentView = this.lynxContainer;
                        if (contentView != null) {
                           UltharTracker pageTracker = contentView.ultharTracker;
                           if (pageTracker != null) {
                              pageTracker.track("other_profile");
                           }
                        }
                     }
                  }

                  // With an ad card, the fold callback and posts scroll listener are attached;
                  // back_to_mainpage later removes the listener.
                  if (this.hasAdCard) {
                     LynxViewRef viewRef = this.lynxView;
                     if (viewRef != null) {
                        View foldContainer = viewRef.findViewByIdSelector("foldview");
                        if (foldContainer != null) {
                           FoldView foldView = (FoldView) foldContainer.findViewById(R.id.bm_);
                           if (foldView != null) {
                              foldView.setFoldCallback(this.foldCallback);
                           }
                        }

                        View postsView = viewRef.findViewByIdSelector("posts-posts");
                        RecyclerView postsList = postsView instanceof RecyclerView ? (RecyclerView) postsView : null;
                        if (postsList != null) {
                           postsList.addOnScrollListener(this.scrollListener);
                        }
                     }
                  }
                  return;
               }
               break;
            }
            case "follow_user_lynx": {
               Object value = message.value;
               Objects.requireNonNull(value, "");
               FollowStatus status = (FollowStatus) value;
               // Only follow statuses 1 and 2 trigger the home page asset prefetch.
               if (status.followStatus == 1 || status.followStatus == 2) {
                  HomePageServiceImpl.getHomePageService(false).prefetchAssets(this.fragment.getContext());
               }
               return;
            }
            case "follow_author": {
               // The value must be a non-null Aweme; null throws and other types fail the cast.
               FollowStateUpdater updater = this.followStateUpdater;
               Object value = message.value;
               Objects.requireNonNull(value, "");
               updater.dispatchFollowUpdate((Aweme) value);
               return;
            }
            default:
               break;
         }
      }

   }

   /**
    * Subscribes the page-ready and back-to-feed handlers and restarts timing if page 1 is
    * selected; onResume unsubscribes them and stops timing.
    */
   @Override
   public void onHide() {
      if (this.isInitProfileLynx) {
         EventBus.subscribe("lynx_profile_page_ready", this.pageReadyListener);
         EventBus.subscribe("back_to_feed", this.backToFeedListener);
         if (this.isProfileTabSelected) {
            this.sendEnterParams();
         }
      }

   }

   @Override
   public void onLogEvent(String eventName, Map<String, ? extends Object> params) {
   }

   @Override
   public void onPause() {
      // Each step is skipped until onViewClick has created the proxy and container.
      LynxPageProxy proxy = this.impressionTracker;
      if (proxy != null) {
         proxy.release();
      }

      DialogContentView container = this.lynxContainer;
      if (container != null) {
         container.recycle();
      }

   }

   @Override
   public void onResume() {
      if (this.isInitProfileLynx) {
         EventBus.unsubscribe("lynx_profile_page_ready", this.pageReadyListener);
         EventBus.unsubscribe("back_to_feed", this.backToFeedListener);
         if (this.isProfileTabSelected) {
            DurationTracker tracker = this.stayTimeTracker;
            if (tracker != null) {
               tracker.stop();
            }
         }
      }

   }

   @Override
   public void onShow() {
      // Page start time, later appended to the profile page URL.
      this.pageStartTime = System.currentTimeMillis();
      Bundle arguments = this.fragment.getArguments();
      boolean initProfileLynx;
      if (arguments != null) {
         // A missing bundle or key defaults to true, so loading stays on unless the argument turns
         // it off.
         initProfileLynx = arguments.getBoolean("init_profile_lynx", true);
      } else {
         initProfileLynx = true;
      }

      this.isInitProfileLynx = initProfileLynx;
      this.stayTimeTracker = new DurationTracker("stay_time");
   }

   @Override
   public void onRetry() {
      // Same path as onDestroy, but it sends a page_hide record.
      if (!this.isSelfPage) {
         LynxPageProxy proxy = this.impressionTracker;
         if (proxy != null) {
            AdPageEvent event = EventFactory.newRecord("page_hide", new LinkedHashMap<>());
            if (!proxy.released) {
               // Replace a queued event of the same name, then queue this one
               Iterator<AdPageEvent> iterator = proxy.pendingEvents.iterator();
               while (iterator.hasNext()) {
                  AdPageEvent pending = iterator.next();
                  if (TextUtils.equals(event.getName(), pending.getName())) {
                     iterator.remove();
                     break;
                  }
               }

               proxy.pendingEvents.add(event);
               return;
            }

            LynxViewBase host = proxy.lynxHost;
            if (host != null) {
               host.getLabel();
            }

            LynxViewBase eventHost = proxy.lynxHost;
            if (eventHost != null) {
               eventHost.onEvent(event);
            }
         }
      }

   }

   @Override
   public void onRefreshed() {
   }

   @Override
   public void onViewClick(View view) {
      // Binds the view with id ci8, the same id the ad fragments use as their container, and wraps
      // it in a new proxy. A view without that id gives a null container.
      this.lynxContainer = (DialogContentView) view.findViewById(R.id.ci8);
      this.impressionTracker = new LynxPageProxy(this.lynxContainer);
   }
}
