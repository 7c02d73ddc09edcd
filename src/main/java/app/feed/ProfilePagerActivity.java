/*
 * Abstract activity that hosts a two-page view pager, with the feed fragment from
 * createFeedFragment at index 0 (see selectFeedPage) and the profile page beside it. Unless
 * skipPagerSetup is set, onCreate builds the adapter and pager and times each phase through
 * ServiceHolder start/end pairs. Page changes arrive in onPageScrollStateChanged and
 * onPageSelected, which track pageIndex and lastPageIndex, send ad and author events for the
 * current aweme from AwemeProviderRegistry, and activate or deactivate the active FeedActionHost.
 * reportEntry switches to the profile page in code and, like a drag from the feed, hands author
 * data through logAuthorClick to the view model in statsHolder. The static isPageSwitchAllowed is
 * shared by every instance: reportEntry clears it and selecting page 0 sets it again.
 */
package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import Y.ACallableS4S0100000_1;
import lambdas.VisibilityRunnable;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** 主页框架: 含Feed页和Profile页 */
public abstract class ProfilePagerActivity extends BaseEventActivity
    implements PageChangeCallback, KeyListenerRegistry {

    /**
     * Static, so one value is shared by all instances. reportEntry sets it false before its own
     * switch to page 1, so the onPageSelected(1) that follows skips the slide ad events, the
     * recommended-feed callback and the "mannul_scroll_to_profile" dispatch. Selecting page 0 sets
     * it back to true.
     */
    public static boolean isPageSwitchAllowed = true;

    /**
     * Created on the first addKeyListener call. onKeyDown asks the listeners in insertion order,
     * and the first one that returns true consumes the key.
     */
    public ArrayList<KeyListener> keyListeners;
    /**
     * Map from view id to the View returned by getViewById. A lookup that found nothing stores
     * null, which reads as a miss, so findViewById is called again next time.
     */
    public HashMap viewCache;
    /** Set by a subclass before onCreate to run without the pager (see onCreate). */
    public boolean skipPagerSetup;

    /**
     * Returns -1 while viewPager is null, that is before onCreate has built it or at any time
     * under skipPagerSetup.
     */
    public final int getCurrentItem() {
        if (viewPager == null) {
            return -1;
        }
        return viewPager.getCurrentItem();
    }

    /**
     * Lazily created value; logAuthorClick reads it and casts it to ProfileUserViewModel.
     */
    public final LazyFactoryValue statsHolder;

    public ProfilePagerActivity() {
        LazyFactory.create(StringTable.get(668));
        statsHolder = LazyFactory.create(new LazyInitializer(this, 428));
    }

    public abstract boolean isFeedTab();

    /**
     * Requires the pager built by onCreate, because viewPager is dereferenced without a null
     * check.
     */
    public final void selectFeedPage() {
        viewPager.setCurrentItem(0, true);
    }

    /** The number of pages the pager holds; 0 before onCreate has built it. */
    public final int getItemCount() {
        return pagerAdapter != null ? pagerAdapter.getCount() : 0;
    }

    public final boolean isFeedSelected() {
        // Also false when there is no pager, because getCurrentItem then returns -1.
        return getCurrentItem() == 0;
    }

    /**
     * Returns the first host whose isActive() is true; null when none is, or findServices returns
     * null.
     */
    private final FeedActionHost findActiveTracker() {
        Iterable services = findServices(FeedActionHost.class);
        if (services != null) {
            List activeHosts = new ArrayList();
            for (Object service : services) {
                if (((FeedActionHost) service).isActive()) {
                    activeHosts.add(service);
                }
            }
            // With several active hosts, the first one in the order findServices yields them is
            // returned.
            return (FeedActionHost) CollectionReadUtils.firstOrNull(activeHosts);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs only the base onCreate, with no dispatcher, layout, adapter or pager. viewPager and
        // pagerAdapter stay null, so a subclass using this path must avoid the methods that
        // dereference them.
        if (skipPagerSetup) {
            super.onCreate(savedInstanceState);
            return;
        }
        // Each setup phase is bracketed by a start and end call that carry the same phase name.
        ServiceHolder.instance.start("create_super_scroll", false);
        // The dispatcher acts as a Function1: attachDispatcher invokes it with the activity's
        // DefaultProcessorViewModel, and this happens before super.onCreate runs.
        PanelDispatcher dispatcher = new PanelDispatcher(20);
        attachDispatcher(dispatcher);
        super.onCreate(savedInstanceState);
        ServiceHolder.instance.end("create_super_scroll", false);
        ServiceHolder.instance.start("set_content_view", false);
        View rootView = ToolConfigHolder.inflate(this, R.layout.activity_main);
        setContentView(rootView);
        ServiceHolder.instance.end("set_content_view", false);
        ServiceHolder.instance.start("init_view_pager", false);
        RtlUtils.isContextRtl(this);
        FragmentManager fragmentManager = getFragmentManagerCompat();
        // Fails fast with an empty-message NullPointerException, so no half-built pager is left
        // behind.
        if (fragmentManager == null) {
            throw new NullPointerException("");
        }
        // The keys matter: notifyProfileVisible later looks up the profile fragment in the
        // adapter's fragmentMap under "page_profile".
        ModuleEntryBuilder builder = new ModuleEntryBuilder();
        builder.add("page_feed", this.createFeedFragment());
        builder.add("page_profile", new HomeFragmentFactory(this));
        ProfileModulePagerAdapter pagerAdapter = new ProfileModulePagerAdapter(fragmentManager);
        pagerAdapter.fragments = builder.pairs;
        this.pagerAdapter = pagerAdapter;
        // The pager gets the adapter and this activity as its page-change listener before it is
        // stored in the field, so onPageSelected and onPageScrollStateChanged report to this
        // instance.
        HomeViewState awemeViewPager = (HomeViewState) this.findViewById(R.id.d1u);
        awemeViewPager.setAdapter(this.pagerAdapter);
        awemeViewPager.addOnPageChangeListener(this);
        viewPager = awemeViewPager;
        // With PreloadSwitch on, the background of the content view is cleared.
        if (PreloadSwitch.isEnabled()) {
            View contentView = this.findViewById(R.id.cme);
            contentView.setBackground(null);
        }
        ServiceHolder.instance.end("init_view_pager", false);
        ServiceHolder.instance.start("init_immersion_bar", false);
        ServiceHolder.instance.end("init_immersion_bar", false);
        // Swiping starts disabled, and only updateSwipeState can enable it.
        viewPager.swipeEnabled = false;
    }

    /** Hands the activity's processor view model to configure, which adds its processors. */
    private void attachDispatcher(Function1<? super ProcessorViewModel, ?> configure) {
        // ViewModelProvider scoped to this activity returns the same DefaultProcessorViewModel
        // instance on each call for the activity's lifetime.
        configure.invoke(new ViewModelProvider(this).get(DefaultProcessorViewModel.class));
    }

    /** Gives the profile page fragment, once created, the visible hint it acts on. */
    public void notifyProfileVisible(boolean visible) {
        Fragment profilePage = pagerAdapter != null ? pagerAdapter.fragmentMap.get("page_profile") : null;
        if (profilePage != null) {
            profilePage.setUserVisibleHint(visible);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // After a state restore the pager is always put back on page 0. The guard exists because
        // viewPager is null under skipPagerSetup.
        if (!skipPagerSetup) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the entry keyed by this activity's hashCode string, the same key format that
        // onPageSelected passes to EventBusPoster.setCurrentAweme.
        AwemeProviderRegistry.providers.remove(String.valueOf(this.hashCode()));
    }

    /**
     * Null until onCreate assigns it, and it stays null under skipPagerSetup.
     */
    public HomeViewState viewPager;

    /**
     * Written only by onPageSelected. onBackPressed and onPageScrollStateChanged read it to tell
     * which page the user is on.
     */
    public int pageIndex;

    /** The page onPageSelected last reported, 0 before any. */
    public final int getPageIndex() {
        return pageIndex;
    }

    /**
     * Copy of pageIndex taken when a scroll moves into state 1 or any state other than 0. When the
     * scroll returns to state 0 it shows whether the gesture began on the feed page, and so
     * whether the "transition_profile" tracker has to be stopped.
     */
    public int lastPageIndex;

    @Override
    public final void addKeyListener(KeyListener keyListener) {
        if (keyListeners == null) {
            keyListeners = new ArrayList<>();
        }
        ArrayList<KeyListener> listeners = this.keyListeners;
        // Duplicates are ignored: adding the same listener twice keeps one entry, so onKeyDown
        // asks it only once.
        if (listeners != null && !listeners.contains(keyListener)) {
            listeners.add(keyListener);
        }
    }

    @Override
    public final void removeKeyListener(KeyListener keyListener) {
        // Does nothing before the first addKeyListener call.
        if (keyListeners != null) {
            keyListeners.remove(keyListener);
        }
    }

    /**
     * Switches to the profile page in code, but only when isPagerReady is true. The map may hold
     * the awemes under "user_clicked_aweme", "adapter_aweme" and "holder_aweme", and the clicked
     * one is preferred over the activity's current aweme for the author log.
     */
    public final void reportEntry(Map<String, ? extends Aweme> map, String enterType) {
        if (this.isPagerReady()) {
            isPageSwitchAllowed = false;
            Aweme awemeForActivity = AwemeProviderRegistry.getAwemeForActivity(this);
            Aweme awemeFromMap = map.get("user_clicked_aweme");
            Aweme aweme = awemeFromMap == null ? awemeForActivity : awemeFromMap;
            HomeViewState viewPager = this.viewPager;
            // Swiping is turned off during the animated switch, and the previous flag is handed to
            // the VisibilityRunnable posted 250 ms later.
            boolean swipeEnabled = viewPager.swipeEnabled;
            viewPager.swipeEnabled = false;
            viewPager.postDelayed(new VisibilityRunnable(viewPager, swipeEnabled, 0), 250L);
            viewPager.setCurrentItem(1, true);
            this.logAuthorClick(aweme);
            FeedLaunchState.defaultScene = FeedScene.PROFILE;
            Aweme adapterAweme = map.get("adapter_aweme");
            Aweme holderAweme = map.get("holder_aweme");
            // Sends a diagnostic event unless the clicked aid equals all three of the current,
            // adapter and holder aids. TextUtils.equals treats two nulls as equal, so with every
            // aweme absent nothing is sent. Example: clicked "A", current "A", adapter "A" and
            // holder null give a mismatch, so the event is sent.
            if (!TextUtils.equals(awemeFromMap != null ? awemeFromMap.aid : null, awemeForActivity != null ? awemeForActivity.aid : null)
                || !TextUtils.equals(awemeFromMap != null ? awemeFromMap.aid : null, adapterAweme != null ? adapterAweme.aid : null)
                || !TextUtils.equals(awemeFromMap != null ? awemeFromMap.aid : null, holderAweme != null ? holderAweme.aid : null)) {
                // LinkedHashMap keeps the keys in insertion order. Request ids are added only for
                // the awemes that exist, while all four id keys are always present, with "" for a
                // missing aweme or aid.
                Map params = new LinkedHashMap();
                if (awemeForActivity != null) {
                    String requestId = this.getRequestId(awemeForActivity);
                    params.put("cur_aweme_request_id", requestId);
                }
                if (awemeFromMap != null) {
                    String requestId = this.getRequestId(awemeFromMap);
                    params.put("click_aweme_request_id", requestId);
                }
                params.put("enter_type", enterType);
                String aweme_id = awemeForActivity != null ? awemeForActivity.aid : null;
                if (aweme_id == null) {
                    aweme_id = "";
                }
                params.put("cur_aweme_id", aweme_id);
                String click_aweme_id = awemeFromMap != null ? awemeFromMap.aid : null;
                if (click_aweme_id == null) {
                    click_aweme_id = "";
                }
                params.put("click_aweme_id", click_aweme_id);
                String adpater_aweme_id = adapterAweme != null ? adapterAweme.aid : null;
                if (adpater_aweme_id == null) {
                    adpater_aweme_id = "";
                }
                params.put("adpater_aweme_id", adpater_aweme_id);
                String holder_aweme_id = holderAweme != null ? holderAweme.aid : null;
                if (holder_aweme_id == null) {
                    holder_aweme_id = "";
                }
                params.put("holder_aweme_id", holder_aweme_id);
                // Sent on the AppLogEventTracker executor, not on the calling thread.
                TaskExecutor.submit(new ACallableS4S0100000_1(params, 117), AppLogEventTracker.getExecutor(), null);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // Counter B stores the raw scroll state, and the branches below are chosen by that value:
        // 0, 1 or any other.
        FeedCounters.counterB = i;
        switch (i) {
            case 0:
                // A gesture that began on page 0 started the "transition_profile" tracker in one
                // of the branches below, so it is stopped here. transitionReady is then re-armed
                // for the next gesture.
                if (lastPageIndex == 0) {
                    TrackerFactory.getTracker("transition_profile").stop();
                }
                transitionReady = true;
                break;

            case 1:
                lastPageIndex = pageIndex;
                if (lastPageIndex == 0) {
                    TrackerFactory.getTracker("transition_profile").start();
                }
                // Logs the author click at most once per gesture. For example, two state-1
                // callbacks in one drag from the feed log once, because the first sets
                // transitionReady false and only state 0 resets it.
                if (pageIndex == 0 && transitionReady) {
                    Aweme aweme = AwemeProviderRegistry.getAwemeForActivity(this);
                    logAuthorClick(aweme);
                }
                transitionReady = false;
                break;

            default:
                lastPageIndex = pageIndex;
                if (lastPageIndex == 0) {
                    TrackerFactory.getTracker("transition_profile").start();
                }
                transitionReady = false;
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // pageIndex is updated first, because the FeedActionHost branch at the end of this method
        // reads it.
        pageIndex = i;
        FeedCounters.counterA = i;
        Aweme aweme = AwemeProviderRegistry.getAwemeForActivity(this);
        if (i == 1) {
            // The ad, recommended-feed and scroll events below run only for a switch that
            // reportEntry did not start. The ad and recommended-feed steps also need a current
            // aweme.
            if (isPageSwitchAllowed) {
                if (aweme != null) {
                    // AdEventReporter.switchedToProfile suppresses all ad events here. It is reset
                    // when the feed page is selected.
                    if (!AdEventReporter.switchedToProfile) {
                        // An aweme that is not a fake-author ad sends "slide" followed by
                        // "otherclick", both with refer "slide".
                        if (!AdHelper.isAdFakeAuthor(aweme)) {
                            AdEventBuilder.create("draw_ad", "slide", aweme.awemeRawAd).send();
                            AdEventBuilder otherClickEvent = AdEventBuilder.create("draw_ad", "otherclick", aweme.awemeRawAd);
                            otherClickEvent.put("refer", "slide");
                            otherClickEvent.send();
                        } else {
                            // A clickable fake-author ad always sends "slide". The "click" event
                            // and the URL tracking follow only when hasClickTrack is true.
                            if (AdHelper.isClickableAd(aweme)) {
                                if (AdHelper.hasClickTrack(aweme)) {
                                    AdEventBuilder.create("draw_ad", "slide", aweme.awemeRawAd).send();
                                    AdEventBuilder clickEvent = AdEventBuilder.create("draw_ad", "click", aweme.awemeRawAd);
                                    clickEvent.put("refer", "slide");
                                    clickEvent.send();
                                    // The raw ad and its fields are guarded for null here, so a
                                    // missing awemeRawAd passes null list, id and extra.
                                    UrlTracker.track("click", (aweme.awemeRawAd != null && aweme.awemeRawAd.clickTrackUrlList != null) ? aweme.awemeRawAd.clickTrackUrlList : null, (aweme.awemeRawAd != null && aweme.awemeRawAd.creativeId != null) ? aweme.awemeRawAd.creativeId : null, (aweme.awemeRawAd != null && aweme.awemeRawAd.logExtra != null) ? aweme.awemeRawAd.logExtra : null);
                                } else {
                                    AdEventBuilder.create("draw_ad", "slide", aweme.awemeRawAd).send();
                                }
                            } else if (AdHelper.hasWebUrlAdOnly(aweme)) {
                                AdEventBuilder.create("draw_ad", "slide", aweme.awemeRawAd).send();
                                if (aweme.isAd()) {

                                    if (aweme.awemeRawAd == null || aweme.awemeRawAd.leftSlideClickType == null) {
                                        AdEventBuilder clickEvent = AdEventBuilder.create("draw_ad", "click", aweme.awemeRawAd);
                                        clickEvent.put("refer", "slide");
                                        clickEvent.send();
                                        UrlTracker.track("click", (aweme.awemeRawAd != null && aweme.awemeRawAd.clickTrackUrlList != null) ? aweme.awemeRawAd.clickTrackUrlList : null, (aweme.awemeRawAd != null && aweme.awemeRawAd.creativeId != null) ? aweme.awemeRawAd.creativeId : null, (aweme.awemeRawAd != null && aweme.awemeRawAd.logExtra != null) ? aweme.awemeRawAd.logExtra : null);
                                    } else {
                                        Integer leftSlideClickType = aweme.awemeRawAd.leftSlideClickType;
                                        // Unboxing is safe here because the branch above already
                                        // handled a null leftSlideClickType.
                                        if (leftSlideClickType == 0) {
                                            AdEventBuilder clickEvent = AdEventBuilder.create("draw_ad", "click", aweme.awemeRawAd);
                                            clickEvent.put("refer", "slide");
                                            clickEvent.send();
                                            UrlTracker.track("click", (aweme.awemeRawAd != null && aweme.awemeRawAd.clickTrackUrlList != null) ? aweme.awemeRawAd.clickTrackUrlList : null, (aweme.awemeRawAd != null && aweme.awemeRawAd.creativeId != null) ? aweme.awemeRawAd.creativeId : null, (aweme.awemeRawAd != null && aweme.awemeRawAd.logExtra != null) ? aweme.awemeRawAd.logExtra : null);
                                        } else if (leftSlideClickType == 1) {
                                            // 此类型不上报点击
                                        } else if (leftSlideClickType == 2) {
                                            // 延迟上报点击
                                            int leftSlideClickDuration = (aweme.awemeRawAd != null ? aweme.awemeRawAd.leftSlideClickDuration : 0);
                                            // Removing the earlier message keeps at most one
                                            // delayed click queued, so a newer slide replaces an
                                            // older one. Selecting page 0 removes it as well.
                                            PendingTaskHolder.handler.removeMessages(1048577);
                                            try {
                                                Message message = Message.obtain();
                                                message.what = 1048577;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("refer", "slide");
                                                bundle.putSerializable("aweme_raw_data", aweme.awemeRawAd);
                                                message.setData(bundle);
                                                PendingTaskHolder.handler.sendMessageDelayed(message, leftSlideClickDuration * 1000L);
                                            } catch (Throwable ignore) {
                                                AdEventBuilder clickEvent = AdEventBuilder.create("draw_ad", "click", aweme.awemeRawAd);
                                                clickEvent.put("refer", "slide");
                                                clickEvent.send();
                                                UrlTracker.track("click", (aweme.awemeRawAd != null && aweme.awemeRawAd.clickTrackUrlList != null) ? aweme.awemeRawAd.clickTrackUrlList : null, (aweme.awemeRawAd != null && aweme.awemeRawAd.creativeId != null) ? aweme.awemeRawAd.creativeId : null, (aweme.awemeRawAd != null && aweme.awemeRawAd.logExtra != null) ? aweme.awemeRawAd.logExtra : null);
                                            }
                                        } else if (leftSlideClickType == 3) {
                                            // The task is only stored here, and selecting page 0
                                            // clears it.
                                            PendingTaskHolder.pendingTask = new ClickTrackRunnable(aweme, "slide");
                                        } else {
                                            AdEventBuilder clickEvent = AdEventBuilder.create("draw_ad", "click", aweme.awemeRawAd);
                                            clickEvent.put("refer", "slide");
                                            clickEvent.send();
                                            UrlTracker.track("click", (aweme.awemeRawAd != null && aweme.awemeRawAd.clickTrackUrlList != null) ? aweme.awemeRawAd.clickTrackUrlList : null, (aweme.awemeRawAd != null && aweme.awemeRawAd.creativeId != null) ? aweme.awemeRawAd.creativeId : null, (aweme.awemeRawAd != null && aweme.awemeRawAd.logExtra != null) ? aweme.awemeRawAd.logExtra : null);
                                        }
                                    }
                                }
                            } else {
                                // Neither clickable nor web-url-only: only "otherclick" is sent,
                                // and no "slide".
                                AdEventBuilder otherClickEvent = AdEventBuilder.create("draw_ad", "otherclick", aweme.awemeRawAd);
                                otherClickEvent.put("refer", "slide");
                                otherClickEvent.send();
                            }
                        }
                    }
                    // Runs for any current aweme on a switch not started by reportEntry, even when
                    // switchedToProfile suppressed the ad events above.
                    HomepageFeedEventReporter.runIfRecommended(aweme, new LazyInitializer(aweme, 427));
                    // The same awemeType value makes logAuthorClick mark the author as suggested.
                    if (aweme.awemeType == 9998) {
                        HotCardHelperKt.sendHomepageHotEvent(aweme.author);
                    }
                }
                // Dispatched on every switch to page 1 not started by reportEntry, even when there
                // is no current aweme.
                AppEventCenter.get().dispatchEvent(new KeyValuePair("mannul_scroll_to_profile", null));
            }
            // The visible hint is sent only while this setting is positive, and the same gate
            // applies to the page-0 branch.
            if (FeedLayoutHolder.state.settings.value > 0) {
                notifyProfileVisible(true);
            }
        } else if (i == 0) {
            {
                // The request id comes from the first enabled RequestIdProvider, or is "" when
                // there is none or it returns null. Unlike getRequestId, the aweme's own requestId
                // is not consulted.
                if (aweme != null) {
                    String key = String.valueOf(this.hashCode());
                    String requestId = "";
                    Iterable providers = findServices(RequestIdProvider.class);
                    if (providers != null) {
                        List activeProviders = new ArrayList();
                        for (Object provider : providers) {
                            if (((RequestIdProvider) provider).isEnabled()) {
                                activeProviders.add(provider);
                            }
                        }
                        RequestIdProvider provider = (RequestIdProvider) CollectionReadUtils.firstOrNull(activeProviders);
                        if (provider != null) {
                            requestId = provider.getRequestId(aweme.aid);
                            if (requestId == null) {
                                requestId = "";
                            }
                        }
                    }
                    EventBusPoster.setCurrentAweme(aweme, key, requestId);
                }
                // Returning to the feed resets the profile-switch state: switching is allowed
                // again, ad reporting is re-enabled, and any delayed click message or pending
                // click task is dropped before it runs.
                isPageSwitchAllowed = true;
                AdEventReporter.switchedToProfile = false;
                PendingTaskHolder.handler.removeMessages(1048577);
                PendingTaskHolder.pendingTask = null;
            }
            if (FeedLayoutHolder.state.settings.value > 0) {
                notifyProfileVisible(false);
            }
        }
        // Dispatched for every selection and carries the selected index.
        AppEventCenter.get().dispatchEvent(new KeyValuePair("profile_pager_selected", i));
        // Page 0 deactivates the active host and returns early, leaving defaultScene unchanged.
        // Any other page activates the host and sets the scene to PROFILE.
        if (pageIndex == 0) {
            FeedActionHost f = findActiveTracker();
            if (f != null) {
                f.deactivate();
            }
            return;
        }
        FeedActionHost f = findActiveTracker();
        if (f != null) {
            f.activate();
        }
        FeedLaunchState.defaultScene = FeedScene.PROFILE;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The listeners are asked in insertion order. The first one that returns true ends the
        // search and the key is consumed; otherwise the default handling runs.
        if (keyListeners != null) {
            Iterator keyListenerIterator = keyListeners.iterator();
            while (keyListenerIterator.hasNext()) {
                KeyListener keyListener = (KeyListener) keyListenerIterator.next();
                if (keyListener.onKeyDown(i)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public View getViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /** 设置 ViewPager 是否允许滑动 */
    public final void updateSwipeState(boolean enabled) {
        // Swiping is enabled only when enabled is true, this is the feed tab, the pager is ready
        // and the current aweme is available. Example: with enabled true but a deleted current
        // aweme, isAwemeAvailable is false, so swiping stays off.
        boolean swipeEnabled = false;
        if (enabled && this.isFeedTab() && isPagerReady()) {
            swipeEnabled = isAwemeAvailable();
        }
        this.viewPager.swipeEnabled = swipeEnabled;
    }

    /**
     * Armed by scroll state 0 and disarmed by any other state. It gates the once-per-gesture
     * author log in onPageScrollStateChanged.
     */
    public boolean transitionReady = true;

    /**
     * Written into logAuthorClick's "previous_page" entry, and "" unless a subclass overrides it.
     */
    public String getPreviousPage() {
        return "";
    }

    /**
     * The profile page's "init_profile_lynx" argument: whether it builds its Lynx view. True is the
     * page's own default; a subclass may turn it off.
     */
    public boolean getPageParams() {
        return true;
    }

    /**
     * Null until onCreate builds it, which is why getItemCount and notifyProfileVisible check it.
     */
    public ProfileModulePagerAdapter<Object> pagerAdapter;

    @Override
    public void onBackPressed() {
        // Back on the profile page returns to the feed instead of leaving the activity.
        if (pageIndex == 1) {
            selectFeedPage();
        } else {
            super.onBackPressed();
        }
    }

    public abstract boolean isPagerReady();

    public boolean isAwemeAvailable() {
        Aweme aweme = AwemeProviderRegistry.getAwemeForActivity(this);
        // False only when the aweme has a status that marks it deleted. No aweme, or an aweme
        // without a status, counts as available.
        return aweme == null || aweme.status == null || !aweme.status.isDelete;
    }

    public abstract FragmentProvider createFeedFragment();

    /**
     * Does nothing for a null aweme. With no author, data stays null: the view model's ids are
     * still set and null is posted to the live data, but nothing is published.
     */
    private void logAuthorClick(Aweme aweme) {
        if (aweme != null) {
            ProfileUserViewModel userViewModel = (ProfileUserViewModel) statsHolder.getValue();
            String previousPage = getPreviousPage();
            Map data = null;
            if (aweme.author != null) {
                User author = aweme.author;
                data = new LinkedHashMap();
                data.put("nickname", author.nickname == null ? "" : author.nickname);
                Object avatarUrl = "";
                UrlModel avatarThumb = author.avatarThumb;
                if (avatarThumb != null && avatarThumb.urlList != null && !avatarThumb.urlList.isEmpty()) {
                    avatarUrl = author.avatarThumb.urlList.get(0);
                }
                data.put("avatar_thumb", avatarUrl);
                data.put("unique_id", author.uniqueId == null ? "" : author.uniqueId);
                data.put("short_id", author.shortId == null ? "" : author.shortId);
                // The secret flag is stored as 1 or 0 rather than as a boolean.
                data.put("secret", author.isSecret() ? 1 : 0);
                data.put("signature", author.signature == null ? "" : author.signature);
                data.put("total_favorited", author.totalFavorited);
                data.put("follow_status", author.getFollowStatus());
                data.put("follower_status", author.followerStatus);
                Object originalMusician = author.originalMusician;
                data.put("original_musician", originalMusician == null ? "" : originalMusician);
                String uid = author.getUid();
                data.put("uid", uid == null ? "" : uid);
                data.put("sec_uid", author.secUid == null ? "" : author.secUid);
                data.put("request_id", author.requestId == null ? "" : author.requestId);
                String suggested;
                // Aweme type 9998 always counts as suggested. Any other type counts as suggested
                // when the matched-friend struct has a non-empty recType or relationType; for
                // example, an empty recType with relationType "x" gives "1".
                if (aweme.awemeType != 9998) {
                    MatchedFriendStruct friendStruct = author.matchedFriendStruct;
                    if (friendStruct != null && friendStruct.recType != null && friendStruct.recType.length() > 0) {
                        suggested = "1";
                    } else if (friendStruct != null && friendStruct.relationType != null && friendStruct.relationType.length() > 0) {
                        suggested = "1";
                    } else {
                        suggested = "0";
                    }
                } else {
                    suggested = "1";
                }
                data.put("suggested", suggested);
                String relationType = author.matchedFriendStruct != null ? author.matchedFriendStruct.relationType : null;
                data.put("relation_type", relationType == null ? "" : relationType);
                data.put("click_start_time", System.currentTimeMillis());
                data.put("group_id", aweme.aid != null ? aweme.aid : "");
                data.put("previous_page", previousPage);
                data.put("extra", aweme.getExtraParams());
            }
            // The uid and aweme id are set before the data is posted, so publish below sends the
            // author uid.
            userViewModel.uid = aweme.getAuthorUid();
            userViewModel.awemeId = aweme.aid;
            ConfigBucketUserCache.putUser(AwemeType.INSTANCE, aweme.author);
            MainThreadUtils.setOnMainThread(userViewModel.stateLiveData, data);
            // The profile page's observers take the author's params as they take setUserParams'.
            if (data != null) {
                userViewModel.observable.publish(data, userViewModel.uid);
            }
        }
    }

    /**
     * Uses the aweme's own non-empty requestId first, then the id for its aid from the first
     * enabled provider, and "" when neither gives one. Example: an empty requestId with no enabled
     * provider returns "".
     */
    private String getRequestId(Aweme aweme) {
        if (!TextUtils.isEmpty(aweme.requestId)) {
            return aweme.requestId;
        }
        Iterable providers = findServices(RequestIdProvider.class);
        if (providers != null) {
            List activeProviders = new ArrayList();
            for (Object provider : providers) {
                if (((RequestIdProvider) provider).isEnabled()) {
                    activeProviders.add(provider);
                }
            }
            RequestIdProvider provider = (RequestIdProvider) CollectionReadUtils.firstOrNull(activeProviders);
            if (provider != null) {
                String requestId = provider.getRequestId(aweme.aid);
                if (requestId != null) {
                    return requestId;
                }
            }
        }
        return "";
    }

    @Override
    public final Map<Class<? extends BaseApi>, BaseApi> getServiceMap() {
        // A new map is built on each call and holds one entry, which maps FeedListView to a
        // FeedPresenterCallback bound to this activity.
        LinkedHashMap serviceMap = new LinkedHashMap();
        serviceMap.put(FeedListView.class, new FeedPresenterCallback(this));
        return serviceMap;
    }
}
