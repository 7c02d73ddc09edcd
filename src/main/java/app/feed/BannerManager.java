/*
 * Shows and hides the download banner and the toasts that follow a download's state.
 * onStatusChanged is the entry point. It reads the shared DownloadContext state machine, the
 * current activity from ActivityTracker, DownloadQueueManager's current task and the pending
 * messages on DelayedMessenger's handler. From these it either adds a BannerView to the activity's
 * content view (BannerLayoutListener places it later), hides a banner or shows a toast. bannerView
 * and callback hold the views it drives, and callback is dropped when a feed runs inside
 * DetailActivity.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class BannerManager {
    /**
     * Lazily created shared instance that BannerManagerProvider returns.
     */
    public static final LazyFactoryValue instance = LazyFactory.create(StringTable.getArray(351));
    /**
     * Banner attached to an activity's content view, or null after hideBanner; the FAILED branch
     * compares its context with the current activity so it does not add a second banner to the
     * same activity.
     */
    public BannerView bannerView;
    /**
     * Separate banner view that state changes hide, dismiss or make invisible; its own state
     * decides dismissIfFinished.
     */
    public DownloadBannerView callback;

    /**
     * Builds a new BannerView, registers the layout listener that positions it, and appends it to
     * the activity's content view. Title and subtitle follow the current task's width: 0 uses
     * d3a/d3b, 1 uses dty/dtx, and no task or any other width leaves the text unset.
     */
    private final void showBanner(Activity activity) {
        BannerView newBanner = new BannerView(activity);
        bannerView = newBanner;
        View contentView = activity.findViewById(android.R.id.content);
        // A missing content view fails here with a NullPointerException before any view is added.
        Objects.requireNonNull(contentView, "");
        ViewGroup contentContainer = (ViewGroup) contentView;
        View listenerTarget = bannerView;
        if (listenerTarget != null) {
            ViewTreeObserver observer = listenerTarget.getViewTreeObserver();
            if (observer != null) {
                ViewTreeObserver.OnGlobalLayoutListener listener = new BannerLayoutListener(this, activity);
                observer.addOnGlobalLayoutListener(listener);
            }
        }
        // Index getChildCount() appends the banner after every existing child, so it is drawn
        // after them.
        contentContainer.addView(bannerView, contentContainer.getChildCount());
        BannerView currentBanner = bannerView;
        if (currentBanner != null) {
            currentBanner.container.setVisibility(View.VISIBLE);
            ProcessConfig task = DownloadQueueManager.currentTask;
            if (task == null || task.width != 0) {
                ProcessConfig task2 = DownloadQueueManager.currentTask;
                if (task2 == null || task2.width != 1) {
                    return;
                }
                currentBanner.titleView.setText(currentBanner.getResources().getString(R.string.dty));
                currentBanner.subtitleView.setText(currentBanner.getResources().getString(R.string.dtx));
                return;
            } else {
                currentBanner.titleView.setText(currentBanner.getResources().getString(R.string.d3a));
                currentBanner.subtitleView.setText(currentBanner.getResources().getString(R.string.d3b));
            }
        }
    }

    /**
     * Decides the banner and toast behaviour for one change type. Any type other than
     * STATUS_CHANGE first checks whether the download is idle, meaning state NONE, or a null state
     * while the feature gate is on. If idle, VIDEO_CHANGE dismisses callback, other types hide it,
     * and nothing else happens. Otherwise the suppression flag, the active feed page and the
     * background flag are checked in that order before the state is acted on.
     */
    public final void onStatusChanged(int changeType) {
        if (changeType != PlayerChangeType.STATUS_CHANGE) {
            boolean feature = DownloadOptFeatureGate.isFeatureEnabled();
            boolean stateNull = feature && DownloadContext.stateMachine.getState() == null;
            if (stateNull || DownloadContext.stateMachine.getState() == ProcessState.NONE) {
                if (changeType == PlayerChangeType.VIDEO_CHANGE) {
                    DownloadBannerView dismissable = callback;
                    if (dismissable != null) {
                        dismissable.dismiss();
                        return;
                    }
                    return;
                }
                DownloadBannerView bannerCallback = callback;
                if (bannerCallback != null) {
                    bannerCallback.hide();
                    return;
                }
                return;
            }
        }
        // BackgroundChangeTask sets this flag back to false before it reports a background change.
        if (DownloadContext.suppressed) {
            return;
        }
        // On the active feed page no banner is added. An ad post makes callback invisible,
        // dispatches hide_download_banner and shows at most one toast, and any other post only
        // hides callback.
        if (CurrentFeedPageHelper.isActive()) {
            if (AwemeOwnerChecker.isAdAweme(DownloadContext.aweme)) {
                ContextThemeWrapper context = ActivityTracker.instance.getCurrentActivity();
                if (context == null) {
                    return;
                }

                ContextThemeWrapper contextWrapper = context;

                View bannerView2 = callback;
                if (bannerView2 != null) {
                    // INVISIBLE hides the view but keeps its layout space.
                    bannerView2.setVisibility(View.INVISIBLE);
                }

                KeyValuePair event = new KeyValuePair("hide_download_banner", null);
                EventBusHolder.INSTANCE.getBus().dispatchEvent(event);

                ProcessState pairState = DownloadContext.stateMachine.getState();
                if (pairState != null) {
                    switch (pairState) {
                        case PROGRESS:
                            String message = contextWrapper.getResources().getString(R.string.d3g);
                            ToastBuilder toastBuilder = ToastBuilder.make(contextWrapper, message);
                            toastBuilder.bindLifecycle();
                            return;
                        case FAILED:
                            return;
                        case SUCCESS:
                            // This branch stops on pending message 1 or 5 and swaps a pending 7
                            // for 3. The SUCCESS branch below stops on 1 or 3 and swaps 7 for 5.
                            if (DelayedMessenger.instance.handler.hasMessages(1)) {
                                return;
                            }
                            if (DelayedMessenger.instance.handler.hasMessages(5)) {
                                return;
                            }
                            if (DelayedMessenger.instance.handler.hasMessages(7)) {
                                DelayedMessenger.instance.cancelMessage(7);
                                DelayedMessenger.instance.scheduleMessage(3);
                            }
                            ProcessConfig task = DownloadQueueManager.currentTask;
                            // Width picks the toast: 0 shows the single text d3e, 1 shows a plural
                            // text counted by height, and no task or any other width shows
                            // nothing.
                            if (task != null && task.width == 0) {
                                String message2 = contextWrapper.getResources().getString(R.string.d3e);
                                ToastBuilder toastBuilder2 = ToastBuilder.make(contextWrapper, message2);
                                toastBuilder2.bindLifecycle();
                                return;
                            }
                            ProcessConfig task2 = DownloadQueueManager.currentTask;
                            if (task2 == null || task2.width != 1) {
                                return;
                            }
                            ProcessConfig task3 = DownloadQueueManager.currentTask;
                            if (task3 != null) {
                                String formatted = CountFormatter.format(task3.height);
                                Resources resources = contextWrapper.getResources();
                                // getQuantityString picks the plural form from height and inserts
                                // the formatted count; for example, in English a height of 3
                                // selects the "other" form.
                                String str = resources.getQuantityString(R.plurals.dh, task3.height, formatted);
                                ToastBuilder toastBuilder3 = ToastBuilder.make(contextWrapper, str);
                                toastBuilder3.bindLifecycle();
                            }
                            return;
                        default:
                            return;
                    }
                }
            } else {
                DownloadBannerView cb2 = callback;
                if (cb2 != null) {
                    cb2.hide();
                }
            }
            return;
        }

        // While the app is in the background nothing is shown.
        if (ActivityTracker.background) {
            return;
        }

        // Without a current activity there is nowhere to attach a banner.
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        Activity activity2 = activity;
        if (activity == null) {
            return;
        }

        ProcessState entry = DownloadContext.stateMachine.getState();
        if (entry == null) {
            return;
        }

        // NONE removes the banner, FAILED shows it, SUCCESS shows a toast; other states do
        // nothing.
        switch (entry) {
            case NONE:
                hideBanner(activity2);
                return;
            case FAILED:
                // A pending 2 stops here, and a pending 6 resets the state to NONE instead of
                // showing a banner. A pending 4 or 8 is each cancelled and 6 is scheduled before
                // the banner is built.
                if (DelayedMessenger.instance.handler.hasMessages(2)) {
                    return;
                }
                if (DelayedMessenger.instance.handler.hasMessages(6)) {
                    DownloadContext.setState(ProcessState.NONE, null);
                    return;
                }
                if (DelayedMessenger.instance.handler.hasMessages(4)) {
                    DelayedMessenger.instance.cancelMessage(4);
                    DelayedMessenger.instance.scheduleMessage(6);
                }
                if (DelayedMessenger.instance.handler.hasMessages(8)) {
                    DelayedMessenger.instance.cancelMessage(8);
                    DelayedMessenger.instance.scheduleMessage(6);
                }

                // A banner already attached to this activity is kept, so repeated FAILED reports
                // do not stack banners in it.
                if (bannerView != null && bannerView.getContext() == activity2) {
                    return;
                }

                // Same build, listen and attach steps as showBanner.
                BannerView newBanner = new BannerView(activity2);
                bannerView = newBanner;

                int contentId = android.R.id.content;
                View contentView = activity2.findViewById(contentId);
                Objects.requireNonNull(contentView, "");
                ViewGroup decorCandidate = (ViewGroup) contentView;

                View listenerTarget = newBanner;

                if (listenerTarget != null) {
                    ViewTreeObserver treeObserver = listenerTarget.getViewTreeObserver();
                    if (treeObserver != null) {
                        ViewTreeObserver.OnGlobalLayoutListener bannerListener = new BannerLayoutListener(this, activity2);
                        treeObserver.addOnGlobalLayoutListener(bannerListener);
                    }
                }

                decorCandidate.addView(bannerView, decorCandidate.getChildCount());

                BannerView bannerView2 = bannerView;
                if (bannerView2 != null) {
                    bannerView2.container.setVisibility(View.VISIBLE);

                    ProcessConfig config = DownloadQueueManager.currentTask;
                    if (config != null && config.width == 0) {
                        bannerView2.titleView.setText(bannerView2.getResources().getString(R.string.d3a));
                        bannerView2.subtitleView.setText(bannerView2.getResources().getString(R.string.d3b));
                    } else {
                        ProcessConfig config2 = DownloadQueueManager.currentTask;
                        if (config2 != null && config2.width == 1) {
                            bannerView2.titleView.setText(bannerView2.getResources().getString(R.string.dty));
                            bannerView2.subtitleView.setText(bannerView2.getResources().getString(R.string.dtx));
                        }
                    }
                }
                return;
            case SUCCESS:
                if (DelayedMessenger.instance.handler.hasMessages(1)) {
                    return;
                }
                if (DelayedMessenger.instance.handler.hasMessages(3)) {
                    return;
                }
                if (DelayedMessenger.instance.handler.hasMessages(7)) {
                    DelayedMessenger.instance.cancelMessage(7);
                    DelayedMessenger.instance.scheduleMessage(5);
                }
                ProcessConfig task = DownloadQueueManager.currentTask;
                if (task != null && task.width == 0) {
                    String singleText = activity2.getResources().getString(R.string.d3e);
                    ToastBuilder toastBuilder = ToastBuilder.make(activity2, singleText);
                    toastBuilder.bindLifecycle();
                    return;
                }
                ProcessConfig task4 = DownloadQueueManager.currentTask;
                if (task4 == null || task4.width != 1) {
                    return;
                }
                ProcessConfig task5 = DownloadQueueManager.currentTask;
                if (task5 != null) {
                    String formattedCount = CountFormatter.format(task5.height);
                    Resources resources2 = activity2.getResources();
                    String message = resources2.getQuantityString(R.plurals.dh, task5.height, formattedCount);
                    ToastBuilder toastBuilder = ToastBuilder.make(activity2, message);
                    toastBuilder.bindLifecycle();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Once the feed is hosted by DetailActivity, callback is cleared, so later calls here no
     * longer hide or dismiss it.
     */
    public final void onActivityChanged(AbsFeedFragment feed) {
        if (feed.getActivity() instanceof DetailActivity) {
            callback = null;
        }
    }

    /**
     * Posts the removal work, which gets the activity and this manager, to the main looper.
     * bannerView is cleared at once, so a FAILED report that arrives before the runnable runs
     * still builds a fresh banner.
     */
    public final void hideBanner(Activity activity) {
        if (bannerView == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ARunnableS0S0200000_1(activity, this, 40));
        bannerView = null;
    }

    /**
     * Dismisses callback and returns true only when its state is SUCCESS or FAILED; a null
     * callback or any other state returns false and leaves the view alone.
     */
    public final boolean dismissIfFinished() {
        DownloadBannerView cb = callback;
        if (cb != null) {
            ProcessState currentState = cb.state;
            boolean isSuccess = currentState == ProcessState.SUCCESS;
            boolean isFailed = currentState == ProcessState.FAILED;
            if (isSuccess || isFailed) {
                cb.dismiss();
                return true;
            }
            return false;
        }
        return false;
    }
}
