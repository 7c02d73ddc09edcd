/*
 * Drives the feed's auto-scroll mode through static state that every caller shares. start and stop
 * change the state, notify the registered listeners, track play time in a lazily made timer, add
 * or remove a page-state observer and log the change. tryAutoScrollNext is reached from a page
 * resume, a timer timeout or an aweme change. It moves the host to the next item when scrolling
 * has started and no popup or interrupt holds it. At the end of the list it shows a one-time toast
 * and may load more. scheduleNextScroll arms a repeating timer whose timeout calls
 * tryAutoScrollNext again.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.business.pagestate.IPageStatesService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.pagestate.PageStatesServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoScrollManager implements PageResumeListener, TimerCallback {
    /**
     * The timer armed by scheduleNextScroll; each schedule stores a new one here, and cancelTimer
     * only pauses whichever is current.
     */
    public static RepeatingTimer timer;
    /**
     * The feed that scrolls and reports its position, item count and scroll state. Every use is
     * null-checked, so with no host nothing moves and position and count read as 0.
     */
    public static AutoScrollFeedHost feedHost;
    /**
     * The player of the page auto-scroll drives, null while there is none: at an ad's completion
     * FeedPlaybackListener pauses the countdown instead of scrolling while it still plays.
     */
    public static Player pagePlayer;
    /**
     * A value of 1 blocks the move to the next item in tryAutoScrollNext, as does popupState at 1.
     */
    public static int interruptState;
    public static int popupState;
    public static boolean scrollDisabled;
    /**
     * Set to true each time tryAutoScrollNext scrolls forward.
     */
    public static boolean autoScrolled;
    /**
     * Keeps the end-of-list toast to a single showing; nothing in this class clears it.
     */
    public static boolean endToastShown;
    /**
     * Built on the first register and dropped on unregister, so one function instance is observed
     * and later removed.
     */
    public static Function1<? super PageStateWrapper, Unit> pageStateObserver;
    public static final AutoScrollManager INSTANCE = new AutoScrollManager();
    /**
     * Starts at STOP; within this class only start and stop assign it.
     */
    public static AutoScrollState state = AutoScrollState.AUTO_SCROLL_STATE_STOP;
    public static List<Function1<? super AutoScrollState, Unit>> stateListeners = new ArrayList<>();
    public static IPageStatesService pageStatesService = PageStatesServiceImpl.getInstance();
    /**
     * The timer object is created on the first getStats call and reused after that.
     */
    public static final LazyValue statsLazy = LazyFactory.create(() -> new PlayDurationTimer());
    public static final String AUTO_SCROLL_KEY;
    /**
     * Both stacks are emptied after every forward move or end-of-list attempt that a popup or
     * interrupt did not block.
     */
    public static Stack<HalfScreenPanelType> previousItems;
    public static Stack<HalfScreenPanelType> nextItems;

    static {
        AUTO_SCROLL_KEY = "feed_video_auto_scroll";
        previousItems = new Stack<>();
        nextItems = new Stack<>();
    }

    public static PlayDurationTimer getStats() {
        return (PlayDurationTimer) statsLazy.getValue();
    }

    /**
     * Every non-null listener receives the new state first. The host hooks run only for an OPEN
     * action while the state is START, so the CLOSE call from stop reaches only the listeners.
     */
    public static void notifyStateChanged(AutoScrollState newState, int switchState) {
        for (Function1<? super AutoScrollState, Unit> function : stateListeners) {
            if (function != null) {
                function.invoke(newState);
            }
        }
        if (LifecycleAction.OPEN == switchState && AutoScrollState.AUTO_SCROLL_STATE_START == state) {
            AutoScrollFeedHost host = feedHost;
            if (host != null) {
                host.onAutoScrollOpened();
            }
            AutoScrollFeedHost host1 = feedHost;
            if (host1 != null) {
                host1.refreshAutoScrollState();
            }
        }
    }

    /**
     * Order matters here: paused is cleared before a resume is dispatched and set only after a
     * pause has been dispatched, so the pause flag is not yet true while either event is
     * delivered.
     */
    public static void dispatchPageState(PageStatus pageState) {
        if (PageStatus.STATE_RESUME == pageState) {
            pageStatesService.setPaused(false);
        }
        pageStatesService.dispatchState(new PageStateWrapper(pageState));
        if (PageStatus.STATE_PAUSE == pageState) {
            pageStatesService.setPaused(true);
        }
    }

    public static void start(String enterMethod) {
        // The assignment is made inside the argument, so the listeners and the START check in
        // notifyStateChanged already see the new state.
        notifyStateChanged(state = AutoScrollState.AUTO_SCROLL_STATE_START, LifecycleAction.OPEN);
        registerPageStateObserver();
        PlayDurationTimer stats = getStats();
        // A timer not at state 0 is restarted: its start time becomes now and its total is
        // cleared. Calling start twice keeps the first start time.
        if (stats != null && stats.timerState != 0) {
            stats.startTime = System.currentTimeMillis();
            stats.totalDuration = 0L;
            stats.timerState = 0;
        }
        logStatusChange("on", enterMethod);
    }

    /**
     * Builds the tracking event. Each missing value, such as no host, no aweme or no stats, is
     * logged as an empty string instead of being left out, and enter_from is always
     * "homepage_hot".
     */
    public static void logStatusChange(String status, String enterMethod) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("status", status);
        params.put("enter_from", "homepage_hot");
        params.put("enter_method", enterMethod);
        Aweme aweme = getCurrentAweme();
        String duration = "";
        String authorUid;
        if (aweme == null || (authorUid = aweme.getAuthorUid()) == null) {
            authorUid = "";
        }
        params.put("author_id", authorUid);
        Aweme currentAweme = getCurrentAweme();
        String aid;
        if (currentAweme == null || (aid = currentAweme.aid) == null) {
            aid = "";
        }
        params.put("group_id", aid);
        PlayDurationTimer stats = getStats();
        String videoCount;
        // resumeTime is logged as auto_scroll_vv; String.valueOf never returns null, so the empty
        // fallback only applies when stats is missing.
        if (stats == null || (videoCount = String.valueOf(stats.resumeTime)) == null) {
            videoCount = "";
        }
        params.put("auto_scroll_vv", videoCount);
        PlayDurationTimer currentStats = getStats();
        if (currentStats != null) {
            String value = String.valueOf(currentStats.totalDuration);
            if (value != null) {
                duration = value;
            }
        }
        params.put("auto_scroll_duration", duration);
        EventTracker.logEvent("change_scroll_mode_status", params);
    }

    public static void addStateListener(Function1<? super AutoScrollState, Unit> function) {
        stateListeners.add(function);
    }

    public static void stop(String enterMethod) {
        notifyStateChanged(state = AutoScrollState.AUTO_SCROLL_STATE_STOP, LifecycleAction.CLOSE);
        PlayDurationTimer stats = getStats();
        // A timer already at state 2 adds nothing. For example, startTime 1000 and a current time
        // of 91000 add 90000 ms to totalDuration.
        if (stats != null && stats.timerState != 2) {
            long elapsed = System.currentTimeMillis() - stats.startTime;
            // Elapsed times of an hour or more are not added to the duration
            if (elapsed < 3600000L) {
                stats.totalDuration += elapsed;
            }
            stats.startTime = 0L;
            stats.timerState = 2;
        }
        // Logged before resumeTime is zeroed, so the "off" event still carries the count and the
        // duration that was just added.
        logStatusChange("off", enterMethod);
        PlayDurationTimer currentStats = getStats();
        if (currentStats != null) {
            currentStats.resumeTime = 0L;
        }
        unregisterPageStateObserver();
    }

    public static void removeStateListener(Function1<? super AutoScrollState, Unit> function) {
        stateListeners.remove(function);
    }

    public static void startAutoScroll(String enterMethod) {
        start(enterMethod);
    }

    public static void stopAutoScroll(String enterMethod) {
        stop(enterMethod);
    }

    public static boolean isScrolling() {
        return isStarted();
    }

    public static String currentModeName() {
        return getScrollMode();
    }

    public static boolean isStarted() {
        return AutoScrollState.AUTO_SCROLL_STATE_START == state;
    }

    public static boolean isActive() {
        return !isStopped();
    }

    /**
     * PAUSE counts as active here, so any state other than STOP reports "auto"; isActive follows
     * the same rule.
     */
    public static String getScrollMode() {
        if (!isStopped()) {
            return "auto";
        }
        return "normal";
    }

    public static void registerPageStateObserver() {
        // The function is fetched only once and kept until unregister, so repeated registers pass
        // the same instance to observe.
        if (pageStateObserver == null) {
            pageStateObserver = LazyTable.get(140);
        }
        pageStatesService.observe(pageStateObserver);
    }

    public static void unregisterPageStateObserver() {
        // removeObserver is given the same instance that was observed, which is why the field is
        // kept until this point.
        Function1 function = pageStateObserver;
        if (function != null) {
            pageStatesService.removeObserver(function);
            pageStateObserver = null;
        }
    }

    public static Aweme getCurrentAweme() {
        AutoScrollFeedHost host = feedHost;
        if (host != null) {
            return host.getCurrentAweme();
        }
        return null;
    }

    public static boolean isCurrentLive() {
        Aweme aweme = getCurrentAweme();
        return aweme != null && aweme.isLive();
    }

    public static void cancelTimer() {
        RepeatingTimer currentTimer = timer;
        if (currentTimer != null) {
            currentTimer.pause();
        }
    }

    public static boolean isStopped() {
        return AutoScrollState.AUTO_SCROLL_STATE_STOP == state;
    }

    /**
     * An empty change only arms the timer; any other change tries the next scroll at once.
     */
    public final void onAwemeChanged(Aweme aweme, boolean isEmpty) {
        if (isEmpty) {
            scheduleNextScroll();
            return;
        }
        tryAutoScrollNext();
    }

    /**
     * Returns early unless scrolling is enabled, the state is START, clear mode is not ZOOM and
     * the host scroll state is not 4.
     */
    public final void tryAutoScrollNext() {
        if (scrollDisabled) {
            return;
        }
        if (state != AutoScrollState.AUTO_SCROLL_STATE_START) {
            return;
        }
        if (ClearModeState.ZOOM == ClearModeTracker.currentMode) {
            return;
        }
        AutoScrollFeedHost host = feedHost;
        Integer previousState;
        if (host != null) {
            previousState = host.getScrollState();
            if (previousState != null && 4 == previousState.intValue()) {
                return;
            }
        } else {
            previousState = null;
        }
        // The host is held at scroll state 3 during the move, and the earlier value is restored
        // afterwards on both paths; with no host there is nothing to restore.
        AutoScrollFeedHost host1 = feedHost;
        if (host1 != null) {
            host1.setScrollState(3);
        }
        if (popupState != 1 && interruptState != 1) {
            AutoScrollFeedHost host2 = feedHost;
            // For example, at position 4 with 10 items, next is 5 and the host scrolls there. At
            // position 9, next is 10, which is not below 10, so the end branch runs. With no host,
            // next is 1 and the count is 0, so the end branch also runs.
            int next = (host2 != null ? host2.getCurrentPosition() : 0) + 1;
            AutoScrollFeedHost host3 = feedHost;
            if (next < (host3 != null ? host3.getItemCount() : 0)) {
                autoScrolled = true;
                AutoScrollFeedHost host4 = feedHost;
                if (host4 != null) {
                    host4.scrollToPosition(next);
                }
                AutoScrollFeedHost host5 = feedHost;
                if (host5 != null) {
                    host5.onAutoScrolledTo(next);
                }
            } else {
                // Reached the end of the list: show the toast once, then try to load more
                if (!endToastShown) {
                    Activity activity = AppActivities.instance.getTopActivity();
                    if (activity != null) {
                        ToastBuilder toastBuilder = new ToastBuilder(activity);
                        toastBuilder.setMessage(R.string.chm);
                        toastBuilder.show();
                    }
                    // The flag is set even when there was no top activity, so a toast that could
                    // not be shown is not tried again.
                    endToastShown = true;
                }
                boolean loadMore;
                // A config read that throws is treated as disabled, so no load-more happens.
                try {
                    loadMore = AutoScrollConfig.enabled.getValue();
                } catch (Exception e) {
                    loadMore = false;
                }
                if (loadMore) {
                    AutoScrollFeedHost host4 = feedHost;
                    if (host4 != null) {
                        host4.loadMore();
                    }
                }
            }
            if (previousState != null) {
                AutoScrollFeedHost host4 = feedHost;
                if (host4 != null) {
                    host4.setScrollState(previousState.intValue());
                }
            }
            previousItems.clear();
            nextItems.clear();
            return;
        }
        // When a popup or interrupt blocks the move, the earlier scroll state is restored. On a
        // live item the current timer is paused and a new countdown is scheduled; other items do
        // nothing more here.
        if (previousState != null) {
            AutoScrollFeedHost host2 = feedHost;
            if (host2 != null) {
                host2.setScrollState(previousState.intValue());
            }
        }
        if (isCurrentLive()) {
            RepeatingTimer currentTimer = timer;
            if (currentTimer != null) {
                currentTimer.pause();
            }
            scheduleNextScroll();
        }
    }

    /**
     * Runs only in START, since STOP and PAUSE are excluded. Live items wait 10000 ms and other
     * items 5000 ms. The new timer is stored in the field and started at once, with this manager
     * as its timeout callback.
     */
    public final void scheduleNextScroll() {
        if (state != AutoScrollState.AUTO_SCROLL_STATE_STOP && state != AutoScrollState.AUTO_SCROLL_STATE_PAUSE) {
            Aweme aweme = getCurrentAweme();
            long delay = aweme != null && aweme.isLive() ? 10000L : 5000L;
            (timer = new RepeatingTimer(delay, this)).resume();
        }
    }

    /**
     * A page resume retries the scroll, which lets a scroll held back while the page was away go
     * ahead.
     */
    @Override
    public final void onPageResumed() {
        tryAutoScrollNext();
    }

    /**
     * Each timer timeout tries the next scroll, with the same checks as any other trigger.
     */
    @Override
    public final void onTimeout() {
        tryAutoScrollNext();
    }
}
