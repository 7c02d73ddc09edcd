/*
 * Drives a feed fragment from pager callbacks: page selection, scroll progress, scroll-state
 * changes and view attachment, each delegating first to FeedPrefetcher. Almost all state lives in
 * public fields of feedFragment, which the methods read and overwrite in a set order.
 * onPageScrollStateChanged records the scroll state and pendingLock. onPageScrolled reads that
 * scroll state and onViewAttached reads pendingLock. onPageSelected compares the new position with
 * currentPosition and lastPosition before replacing them, and hands per-page work (holder detach
 * and attach, ad and analytics reporting, auto-scroll timers) from the outgoing page to the
 * incoming one.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import callables.EventLogCallable;
import Y.ARunnableS0S0101000_1;
import Y.ARunnableS0S0200000_1;
import lambdas.JatoPriorityRunnable;
import lambdas.VisibilityRunnable;
import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.ss.android.ugc.aweme.service.NewUserFeedSignalService;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedPageChangeListener extends FeedPrefetcher {
    /**
     * Set to true in onPageScrollStateChanged and read in onPageSelected to decide whether the
     * guide is shown; this class never clears it.
     */
    public boolean dragging;
    public final AbsFeedFragment feedFragment;
    /**
     * -1 means no page has been selected yet, so the first selection passes both lastPosition
     * checks in onPageSelected.
     */
    public int lastPosition = -1;

    /**
     * fragment is the fragment whose fields this listener drives; context is passed only to the
     * FeedPrefetcher constructor.
     */
    public FeedPageChangeListener(AbsFeedFragment fragment, AbsFeedFragment context, FeedPagerAdapter feedAdapter) {
        super(context, feedAdapter);
        this.feedFragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        AbsFeedFragment.setFeedIdleTaskEnabled(true);
        // With PrefChecker on, the slide event is deferred: the runnable is kept on the fragment
        // as pendingRunnable and submitted with the fragment's selectDelay. Otherwise
        // mobSlideEvent runs at once.
        if (PrefChecker.isEnabled()) {
            this.feedFragment.pendingRunnable = new ARunnableS0S0101000_1(feedFragment, position, 10);
            FeedMainThreadTaskManager.submit(this.feedFragment.pendingRunnable, this.feedFragment.selectDelay);
        } else {
            this.feedFragment.mobSlideEvent(position);
        }
        Aweme focusedAweme = null;
        if (this.feedFragment.feedAdapter != null) {
            focusedAweme = this.feedFragment.feedAdapter.getAweme(position);
        }
        if (focusedAweme != null && focusedAweme.awemeType != 101) {
            AdPreloader.preload();
        }
        Aweme neighbor;
        final boolean isForward;
        // currentPosition still holds the previous page here, because it is overwritten only
        // further down. Example: coming from 3 to 4 gives isForward true and neighbor 3; coming
        // from 3 to 2 gives isForward false and neighbor 3, so neighbor is the page just left.
        if (position >= this.feedFragment.currentPosition) {
            isForward = true;
            neighbor = this.feedFragment.feedAdapter.getAweme(position - 1);
        } else {
            isForward = false;
            neighbor = this.feedFragment.feedAdapter.getAweme(position + 1);
        }
        // When the neighbor lookup yields null, the selected item stands in as the neighbor. The
        // log below can then fire when the selected item itself has awemeType 101.
        if (neighbor == null) {
            neighbor = this.feedFragment.feedAdapter.getAweme(position);
        }
        Aweme selected = this.feedFragment.feedAdapter.getAweme(position);
        // The event is logged off the main thread only when both items exist and the neighbor's
        // awemeType is 101.
        if (!(neighbor == null || selected == null || neighbor.awemeType != 101)) {
            TaskExecutor.submit(new EventLogCallable(this, selected, neighbor, isForward, 0), ExecutorProvider.getExecutor(), null);
        }
        // While holderChanging is set, the outgoing holder is not detached; a holder implementing
        // SurveyCallback gets onPanelShow instead. When holderChanging is false, any non-null
        // outgoing holder gets onDetach.
        if (this.feedFragment.holderChanging) {
            if (this.feedFragment.currentHolder instanceof SurveyCallback) {
                BaseViewHolder baseViewHolder;
                BaseViewHolder holder = this.feedFragment.currentHolder;
                if (holder instanceof SurveyCallback) {
                    baseViewHolder = holder;
                } else {
                    baseViewHolder = null;
                }
                SurveyCallback callback = (SurveyCallback) baseViewHolder;
                if (callback != null) {
                    callback.onPanelShow();
                }
            }
        } else if (this.feedFragment.currentHolder != null) {
            this.feedFragment.currentHolder.onDetach();
        }
        // Must come after the direction test above, which needs the old value.
        this.feedFragment.currentPosition = position;
        if (PrefChecker.isEnabled()) {
            if (this.feedFragment.getFeedTypeEnum() == FeedType.RECOMMEND_FEED && (Boolean) this.feedFragment.recommendTasksDeferred.getValue()) {
                RecommendFeedTasks.submit(new FeedTask(this.feedFragment, 309));
            }
        } else if (this.feedFragment.getFeedTypeEnum() == FeedType.RECOMMEND_FEED) {
            RecommendFeedTasks.runNow();
        }
        this.feedFragment.getCurrentAweme();
        BaseViewHolder nextHolder = this.feedFragment.getCurrentHolder(false);
        // Runs before currentHolder is replaced, so currentHolder is still the outgoing page. The
        // ad switch is reported only when that page shows an ad, adPending is set and no holder
        // change is under way.
        if (!(this.feedFragment.currentHolder == null || this.feedFragment.currentHolder.aweme == null || !this.feedFragment.currentHolder.aweme.isAd() || !this.feedFragment.adPending || this.feedFragment.holderChanging)) {
            if (this.feedFragment.getContext() != null) {
                Aweme nextAweme = null;
                if (nextHolder != null) {
                    nextAweme = nextHolder.aweme;
                }
                Aweme currentAd = null;
                if (this.feedFragment.currentHolder != null) {
                    currentAd = this.feedFragment.currentHolder.aweme;
                }
                String currentAid = null;
                if (this.feedFragment.currentHolder != null && this.feedFragment.currentHolder.aweme != null) {
                    currentAid = this.feedFragment.currentHolder.aweme.aid;
                }
                PlayerInfo playerInfo = this.feedFragment.callbackMethods.currentPlayerInfo();
                long playTime = 0L;
                if (playerInfo != null) {
                    playTime = playerInfo.getPlayTime();
                }
                // swipeCount is reset to 0 just below, so a count of 2 is reported as 3.
                AdEventReporter.reportAdSwitch(nextAweme, currentAd, currentAid, playTime, this.feedFragment.swipeCount + 1);
            }
        }
        // The fragment learns of the new holder before that holder's onAttach runs.
        this.feedFragment.currentHolder = nextHolder;
        this.feedFragment.onHolderChanged(nextHolder);
        BaseViewHolder viewHolder = this.feedFragment.getCurrentHolder(false);
        if (viewHolder != null) {
            int direction;
            // lastPosition is updated only near the end of this method. Example: from 4, selecting
            // 5 passes 2 and selecting 3 passes 1; the first selection compares against -1 and
            // passes 2.
            if (position >= this.lastPosition) {
                direction = 2;
            } else {
                direction = 1;
            }
            viewHolder.onAttach(this.feedFragment.currentHolder, direction);
        }
        // Per-page flags and counters are reset once the switch is done, so the next page starts
        // clean.
        this.feedFragment.holderChanging = false;
        this.feedFragment.swipeCount = 0;
        this.feedFragment.lastScrollPosition = 0;
        this.feedFragment.adPending = false;
        if (PlayerSingletonExp.isEnabled()) {
            this.feedFragment.getPlayProgressMap().clear();
        }
        // currentAid still holds the id stored by the previous call; it is only replaced with
        // the new holder's aid further down.
        if (!TextUtils.isEmpty(this.feedFragment.currentAid)) {
            Aweme aweme = this.feedFragment.findAweme(this.feedFragment.currentAid);
            if ((aweme == null || aweme.awemeType != 9999) && this.feedFragment.isFeedActive()) {
                this.feedFragment.callbackMethods.selectAweme(this.feedFragment.currentAid);
                if (!(this.feedFragment.currentAid == null)) {
                    this.feedFragment.trackAwemeSwitch(this.feedFragment.currentAid);
                }
            }
        }
        if (PrerenderEnableExperiment.enabled) {
            if (SceneEventsSwitch.isEnabled()) {
                PageEventListener pageEventListener = null;
                if (this.feedFragment.sceneHost != null) {
                    pageEventListener = (PageEventListener) this.feedFragment.sceneHost.getEvents();
                }
                pageEventListener.onPageSelected(position);
            } else {
                this.feedFragment.callbackMethods.getPageEventListener().onPageSelected(position);
            }
        }
        // Flags the incoming video holder; the idle branch of onPageScrollStateChanged clears this
        // flag again when PreloadSwitch is on.
        BaseViewHolder nextHolder2 = this.feedFragment.getCurrentHolder(false);
        if (!(nextHolder2 == null || !(nextHolder2 instanceof VideoViewHolder))) {
            ((VideoViewHolder) nextHolder2).playbackRequested = true;
        }
        this.feedFragment.resetPlaySpeed();
        BaseViewHolder currentHolder = this.feedFragment.getCurrentHolder(false);
        AbsFeedFragment feedListPresenter = this.feedFragment;
        String str = null;
        // currentAid becomes null when there is no holder or aweme, so the next call skips the
        // select-and-track block above.
        if (!(currentHolder == null || currentHolder.aweme == null)) {
            str = currentHolder.aweme.aid;
        }
        feedListPresenter.currentAid = str;
        // With PrefChecker on, the activity's aweme is updated on the next animation frame through
        // a posted runnable rather than synchronously.
        if (PrefChecker.isEnabled()) {
            this.feedFragment.getRootView().postOnAnimation(new ARunnableS2S0100000_1(this, 217));
        } else {
            feedListPresenter = this.feedFragment;
            feedListPresenter.setAwemeForActivity(feedListPresenter.getCurrentAweme());
        }
        if (this.dragging) {
            GuideExperiment.showGuide(this.feedFragment.getActivity());
            GuideExperiment.guideStore.storeBoolean(GuideExperiment.guideKey, true);
            GuideExperiment.guideShown = true;
        }
        this.feedFragment.onPositionChanged(position);
        if (this.feedFragment.isFeedActive()) {
            this.feedFragment.onFeedReady();
        }
        this.feedFragment.onFeedUpdated();
        // Only a single step forward (lastPosition 4, position 5) or the very first selection
        // qualifies; jumping to 6 or returning to 3 does not. This check must come before
        // lastPosition is overwritten below.
        if ((this.lastPosition == position - 1 || this.lastPosition == -1) && this.feedFragment.getFeedTypeEnum() == FeedType.RECOMMEND_FEED && !AutoScrollManager.isActive() && SpecActServiceImpl.Companion.getInstance().canShowPanel()) {
            Aweme curAweme = SpecActServiceImpl.Companion.getInstance().getCurrentAweme();
            if (curAweme != null) {
                this.feedFragment.onFeedItemSelected(position + 1, curAweme);
            }
        }
        FragmentActivity activity = this.feedFragment.getActivity();
        if (activity != null) {
            SpecActServiceImpl.Companion.getInstance().showAwemeDialog(activity, this.feedFragment.getCurrentAweme());
            SpecActServiceImpl.Companion.getInstance().updatePendant(this.feedFragment.getCurrentAweme());
        }
        int nextPosition = this.feedFragment.currentPosition + 1;
        List<Aweme> awemes = this.feedFragment.feedAdapter.getAwemes();
        if (nextPosition < (awemes != null ? awemes.size() : 0)) {
            this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition + 1);
            this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition + 1);
        }
        // Written last because both the direction and the special-activity checks above need the
        // previous value.
        this.lastPosition = position;
        // Each registered global callback runs once per selection, after the fragment's position
        // state is final.
        for (Function0<Unit> callback2 : CallbackList.callbacks) {
            callback2.invoke();
        }
        // A selection clears the auto-scrolled flag and pauses the repeating timer. When
        // auto-scroll has started, a non-live item resumes the play-duration stats and counts the
        // resume. A live item instead pauses the stats and schedules the next scroll at once.
        AutoScrollManager.autoScrolled = false;
        RepeatingTimer repeatingTimer = AutoScrollManager.timer;
        if (repeatingTimer != null) {
            repeatingTimer.pause();
        }
        if (AutoScrollManager.state == AutoScrollState.AUTO_SCROLL_STATE_START) {
            Aweme currentAweme = AutoScrollManager.getCurrentAweme();
            if (currentAweme == null || !currentAweme.isLive()) {
                PlayDurationTimer playDurationTimer = AutoScrollManager.getStats();
                if (playDurationTimer != null) {
                    playDurationTimer.resume();
                }
                playDurationTimer = AutoScrollManager.getStats();
                if (playDurationTimer != null) {
                    playDurationTimer.resumeTime++;
                }
            } else {
                PlayDurationTimer playDurationTimer2 = AutoScrollManager.getStats();
                if (playDurationTimer2 != null) {
                    playDurationTimer2.pause();
                }
                AutoScrollManager.INSTANCE.scheduleNextScroll();
            }
        }
        // In ad mode the new current item is reported as shown, with its previous and next items,
        // unless an ad is already pending. pendingAdAweme is kept only when landing on position 0;
        // onPageScrolled clears it there once scrolling goes idle.
        if (this.feedFragment.isAdMode()) {
            Aweme adAweme = this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition);
            if (this.feedFragment.pendingAdAweme == null && adAweme != null && adAweme.isAd()) {
                AbsFeedFragment.reportAdShow(adAweme, this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition - 1), this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition + 1));
            }
            if (position != 0) {
                this.feedFragment.pendingAdAweme = null;
            }
        }
        // For the recommend feed, the new-user signal service is told that the feed and the
        // current item were shown.
        if (this.feedFragment.getFeedTypeEnum() == FeedType.RECOMMEND_FEED) {
            this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition);
            NewUserFeedSignalService.getInstance().notifyFeedShown();
            NewUserFeedSignalService.getInstance().notifyAwemeShown(this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition));
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (PrerenderEnableExperiment.enabled) {
            if (SceneEventsSwitch.isEnabled()) {
                PageEventListener pageEventListener = null;
                if (this.feedFragment.sceneHost != null) {
                    pageEventListener = (PageEventListener) this.feedFragment.sceneHost.getEvents();
                }
                pageEventListener.onPageScrolled(position, positionOffset);
            } else {
                this.feedFragment.callbackMethods.getPageEventListener().onPageScrolled(position, positionOffset);
            }
        }
        // Both the page event listener (when prerender is on) and the fragment see every scroll
        // tick before the ad-visibility logic runs.
        this.feedFragment.onPageScrolled(position, positionOffset);
        Aweme mvAweme;
        // In scroll state 1, each tick decides which neighbor is being revealed. Example: with
        // currentPosition 5, position 5 at offset 0.3 reveals item 6, and position 4 at offset 0.7
        // reveals item 4.
        if (this.feedFragment.getScrollState() == 1) {
            if (position != this.feedFragment.currentPosition || positionOffset <= 0.0f) {
                if (position < this.feedFragment.currentPosition) {
                    // The ad is reported only when the reported position changes or the direction
                    // flips (adFocused true means the last report was the forward one), so
                    // repeated ticks of one drag report once.
                    if (this.feedFragment.lastFocusedPosition != position || this.feedFragment.adFocused) {
                        mvAweme = this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition - 1);
                        if (mvAweme != null && mvAweme.isAd()) {
                            AbsFeedFragment.reportAdShow(mvAweme, this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition - 2), this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition));
                            this.feedFragment.onAdVisible(mvAweme);
                        }
                    }
                    this.feedFragment.adFocused = false;
                }
            } else {
                // Forward counterpart of the check above; adFocused becomes true so further
                // forward ticks at the same position skip the report.
                if (this.feedFragment.lastFocusedPosition != position || !this.feedFragment.adFocused) {
                    mvAweme = this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition + 1);
                    if (mvAweme != null && mvAweme.isAd()) {
                        AbsFeedFragment.reportAdShow(mvAweme, this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition), this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition + 2));
                        this.feedFragment.onAdVisible(mvAweme);
                    }
                }
                this.feedFragment.adFocused = true;
            }
            this.feedFragment.lastFocusedPosition = position;
        } else if (this.feedFragment.getScrollState() == 2) {
            // State 2 resets lastFocusedPosition, so the next drag reports a revealed ad again
            // even at the same position.
            this.feedFragment.lastFocusedPosition = -1;
            if (this.feedFragment.isAdMode() && this.feedFragment.currentPosition != 0) {
                this.feedFragment.pendingAdAweme = null;
            }
        } else if (this.feedFragment.getScrollState() == 0) {
            // State 0: the settled page's ad is reported when ad mode is on and nothing is
            // pending. A pending ad at position 0 is then released, which onPageSelected leaves in
            // place.
            Aweme mvAweme2 = this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition);
            if (!(mvAweme2 == null || !mvAweme2.isAd() || !this.feedFragment.isAdMode() || this.feedFragment.pendingAdAweme != null)) {
                AbsFeedFragment.reportAdShow(mvAweme2, this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition - 1), this.feedFragment.feedAdapter.getAweme(this.feedFragment.currentPosition + 1));
            }
            if (this.feedFragment.isAdMode() && this.feedFragment.currentPosition == 0) {
                this.feedFragment.pendingAdAweme = null;
            }
        }
    }

    @Override
    public final void onViewAttached(Object view) {
        Object viewHolder = null;
        if (view instanceof View) {
            // Holders are found through the R.id.bzv view tag. Only video holders receive the lock
            // state last computed in onPageScrollStateChanged, so pages attached mid-scroll match
            // the current lock.
            viewHolder = ((View) view).getTag(R.id.bzv);
        }
        VideoViewHolder holder = null;
        if (viewHolder instanceof VideoViewHolder) {
            holder = (VideoViewHolder) viewHolder;
        }
        if (holder != null) {
            holder.setLocked(this.feedFragment.pendingLock);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // Every state change marks dragging and pushes the state to the auto-scroll manager and
        // the fragment before any branching, so onPageScrolled sees the new state.
        AutoScrollManager.interruptState = state;
        this.dragging = true;
        this.feedFragment.setScrollState(state);
        if (PrerenderEnableExperiment.enabled || PlayerMobRestrainSwitch.enabled) {
            if (SceneEventsSwitch.isEnabled()) {
                PageEventListener pageEventListener = null;
                if (this.feedFragment.sceneHost != null) {
                    pageEventListener = (PageEventListener) this.feedFragment.sceneHost.getEvents();
                }
                pageEventListener.onPageScrollStateChanged(state);
            } else {
                this.feedFragment.callbackMethods.getPageEventListener().onPageScrollStateChanged(state);
            }
        }
        // Decide whether the holders stay locked for the new scroll state.
        lockUpdate:
        if (ScrollLockExperiment.getMode() != 0) {
            boolean lock;
            if (state == 0) {
                if (ScrollLockExperiment.getMode() != 2 && (!ScrollLockExperiment.isLenient() || !this.feedFragment.pendingLock)) {
                    break lockUpdate;
                }
                lock = false;
            } else if (state == 1) {
                lock = true;
            } else if (state == 2) {
                lock = !ScrollLockExperiment.isLenient();
            } else {
                lock = false;
            }
            // Stored so onViewAttached can apply it to later pages; the visibility update itself
            // is posted to the main handler.
            this.feedFragment.pendingLock = lock;
            MainThread.getMainHandler().post(new VisibilityRunnable(this.feedFragment, lock, 2));
        }
        // Any non-zero state returns here, so the idle work below runs only for state 0. State 1
        // also starts frame monitoring, marks the feed idle task idle-only and sets isPageIdle to
        // false.
        if (state != 0) {
            if (state == 1) {
                FrameMonitor.start();
                if (PrefChecker.isEnabled()) {
                    FeedMainThreadTaskManager.getTask("task_type_feed_on_idle").idleOnly = true;
                }
                PageStateListener stateListener = this.feedFragment.stateListener;
                if (stateListener != null) {
                    stateListener.setActive(true);
                }
                if (this.feedFragment.preloadNeighbors) {
                    this.feedFragment.feedPager.setOffscreenPageLimit(1);
                }
                if (PreloadSwitch.isEnabled()) {
                    BaseViewHolder holder = this.feedFragment.getCurrentHolder(false);
                    if (holder instanceof VideoViewHolder) {
                        VideoViewHolder videoHolder = (VideoViewHolder) holder;
                        if (videoHolder.animationAnchor.progressShown) {
                            AnimationAnchor anchor = videoHolder.animationAnchor;
                            if (anchor.progressIndicator != null) {
                                anchor.progressIndicator.refreshIndicator();
                            }
                        }
                    }
                }
                this.feedFragment.isPageIdle = false;
                int myTid = android.os.Process.myTid();
                android.os.Process.getThreadPriority(myTid);
                // The tid of the calling thread is posted to PriorityHandler now, with a second
                // runnable for the same tid one second later.
                PriorityHandler.handler.post(new ThreadTidTask(myTid));
                PriorityHandler.handler.postDelayed(new JatoPriorityRunnable(myTid, 2), 1000L);
            }
            return;
        }
        // Idle path: frame monitoring stops, paired with the start at state 1.
        FrameMonitor.stop();
        LayeredConfigManager.getInstance();
        if (LayeredConfigManager.getBoolean(true, "jato_hwlayer_opt", false)) {
            // Walks the pager children in reverse, resolving holders through the same R.id.bzv
            // tag, and posts work only onto video and photo-mode holders.
            for (int index = this.feedFragment.feedPager.getChildCount() - 1; index >= 0; index--) {
                Object tag = this.feedFragment.feedPager.getChildAt(index).getTag(R.id.bzv);
                if (!(tag instanceof BaseViewHolder)) {
                    tag = null;
                }
                BaseViewHolder holder = (BaseViewHolder) tag;
                if (holder != null && (holder instanceof VideoViewHolder || holder instanceof PhotoModeViewHolder)) {
                    holder.getItemView().post(new ARunnableS0S0200000_1(holder, holder, 56));
                }
            }
        }
        PageStateListener stateListener = this.feedFragment.stateListener;
        if (stateListener != null) {
            stateListener.setActive(false);
        }
        // Clears the playbackRequested flag set on selection and restores the progress anchor.
        // Under ProgressRestoreExperiment this depends on the holder not being hidden; otherwise
        // it depends on the progress being shown.
        if (PreloadSwitch.isEnabled()) {
            BaseViewHolder holder = this.feedFragment.getCurrentHolder(false);
            if (holder instanceof VideoViewHolder) {
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                videoHolder.playbackRequested = false;
                if (ProgressRestoreExperiment.isEnabled()) {
                    if (!videoHolder.hidden) {
                        videoHolder.animationAnchor.restore();
                    }
                } else if (videoHolder.animationAnchor.progressShown) {
                    videoHolder.animationAnchor.restore();
                }
            }
        }
        if (!this.feedFragment.getAdPreloadPaused() && AdPreloadConfig.enabled) {
            int currentItem = this.feedFragment.feedPager.getCurrentItem();
            // If the item at the pager's current index is the fragment's current aweme, the next
            // item is checked instead, so only a following ad triggers the preload.
            Aweme currentAweme = this.feedFragment.getCurrentAweme();
            Aweme upcoming = this.feedFragment.feedAdapter.getAweme(currentItem);
            if (upcoming == currentAweme) {
                upcoming = this.feedFragment.feedAdapter.getAweme(currentItem + 1);
            }
            if (upcoming != null && upcoming.isAd()) {
                // The runnable is created once and reused, so removeCallbacks below can cancel the
                // same instance when no ad follows.
                if (this.feedFragment.adPreloadRunnable == null) {
                    this.feedFragment.adPreloadRunnable = new ARunnableS2S0100000_1(this.feedFragment, 219);
                }
                Handler handler = MainThread.getMainHandler();
                Runnable runnable = this.feedFragment.adPreloadRunnable;
                // The configured delay is kept between 30 and 120000.
                int configuredDelay = AdPreloadConfig.delay;
                // Example: a configured delay of 10 posts after 30, 5000 after 5000, and 200000
                // after 120000.
                int delay = 30;
                if (configuredDelay > 120000) {
                    delay = 120000;
                } else if (AdPreloadConfig.delay >= 30) {
                    delay = AdPreloadConfig.delay;
                }
                handler.postDelayed(runnable, delay);
            } else if (this.feedFragment.adPreloadRunnable != null) {
                MainThread.getMainHandler().removeCallbacks(this.feedFragment.adPreloadRunnable);
            }
        }
        this.feedFragment.isPageIdle = true;
        // The hint is offered only when the pager rests on the fragment's selected position and a
        // hint is pending. Because pendingHint was just cleared and isPageIdle was set to true
        // above, this path reaches showSwipeHint, with hasNext false on the last item.
        if (this.feedFragment.feedPager.getCurrentItem() == this.feedFragment.getSelectedPosition() && GuideExperiment.isGuideEnabled() && this.feedFragment.pendingHint) {
            this.feedFragment.pendingHint = false;
            AbsFeedFragment hintOwner = this.feedFragment;
            if (!hintOwner.pendingHint) {
                if (!hintOwner.isPageIdle) {
                    hintOwner.pendingHint = true;
                } else {
                    boolean hasNext = hintOwner.feedAdapter.getCount() - 1 != hintOwner.feedPager.getCurrentItem();
                    GuideExperiment.showSwipeHint(hintOwner.getRootView(), hintOwner.feedPager, hasNext);
                }
            }
        }
        // The special-activity service is told the feed is idle only for the recommend, follow and
        // friends feeds.
        if (this.feedFragment.getFeedTypeEnum() == FeedType.RECOMMEND_FEED || this.feedFragment.getFeedTypeEnum() == FeedType.FOLLOW_FEED || this.feedFragment.getFeedTypeEnum() == FeedType.FRIENDS_FEED) {
            SpecActServiceImpl.Companion.getInstance().onFeedIdle();
        }
        // Releases the feed idle task that was marked idle-only when dragging began.
        if (PrefChecker.isEnabled()) {
            FeedMainThreadTaskManager.getTask("task_type_feed_on_idle").release();
        }
    }
}
