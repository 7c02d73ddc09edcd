package Y;

import android.app.Activity;
import app.feed.AbsFeedFragment;
import app.feed.AdCardController;
import app.feed.PlayerKitAppContext;
import app.feed.AutoScrollPresenter;
import app.feed.AvatarPrefetcher;
import app.feed.BluetoothChecker;
import app.feed.ChainedTask;
import app.feed.CountDownSoundManager;
import app.feed.DeferredAction;
import app.feed.DeferredPostTask;
import app.feed.DelayedLooperTask;
import app.feed.DownloadDispatchHandler;
import app.feed.ExpandableSeekBar;
import app.feed.FeedPendingCallbackManager;
import app.feed.LegoTaskInfo;
import app.feed.ClosableLoadingDialog;
import app.feed.LoginPanelCallback;
import app.feed.MainThreadCallbackNotifier;
import app.feed.FrontOfQueueMainHandler;
import app.feed.MainThreadProgressNotifier;
import app.feed.NetworkChangeMonitor;
import app.feed.FirstPageDeferredActionListener;
import app.feed.ScrollPerfPageTracker;
import app.feed.PhotoCropFragment;
import app.feed.PhotoModeDrawableLayoutListener;
import app.feed.PopupAutoHideController;
import app.feed.ProcessConfig;
import app.feed.ProgressAlertDialog;
import app.feed.PublishTaskCallback;
import app.feed.PushPopupWindow;
import app.feed.RecycledViewChecker;
import app.feed.ResumeOnceCallback;
import app.feed.ViewDragger;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import kotlin.jvm.functions.Function0;

/**
 * kind decides what l0 is and what runs. Each case is the work its caller posts: a Function0,
 * Runnable or Callable handed over is simply run; the others call back into the captured owner.
 * l1 is a second capture used by the two-object constructor.
 */
public class ARunnableS2S0100000_1 implements Runnable {
    public Object l0;
    public Object l1;
    public final int kind;

    public ARunnableS2S0100000_1(Object l0, int kind) {
        this.kind = kind;
        this.l0 = l0;
    }

    public ARunnableS2S0100000_1(Object l0, Object l1, int kind) {
        this.kind = kind;
        this.l0 = l0;
        this.l1 = l1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 24:
                // Posted by dismiss while the fade-out runs.
                ((AdCardController) this.l0).reset();
                return;
            case 27:
                // End of the fade-out animation.
                ((View) this.l0).setVisibility(View.GONE);
                return;
            case 34:
            case 278:
            case 303:
            case 311:
            case 342:
            case 356:
                ((Function0<?>) this.l0).invoke();
                return;
            case 306:
                // BigCardView.bindUser: the next user's avatar is prefetched; a null user is skipped.
                app.feed.RecCardSource.enqueueAvatar((com.ss.android.ugc.aweme.relation.RecBigCardUser) this.l0);
                return;
            case 307:
                // 300 ms after a follow click the card moves on to the next user, once per bind.
                ((app.feed.BigCardView) this.l0).ensureBound();
                return;
            case 275:
                // The nearby peer did not show up in time: the pairing timeout callback runs.
                ((kotlin.jvm.functions.Function1<Object, ?>) this.l0).invoke(null);
                return;
            case 38:
                DownloadDispatchHandler.handleTask((ProcessConfig) this.l0);
                return;
            case 40: {
                MainThreadCallbackNotifier notifier = (MainThreadCallbackNotifier) this.l0;
                dismiss(notifier.listener);
                notifier.listener = null;
                return;
            }
            case 41: {
                MainThreadProgressNotifier notifier = (MainThreadProgressNotifier) this.l0;
                dismiss(notifier.listener);
                notifier.listener = null;
                return;
            }
            case 48: {
                ResumeOnceCallback callback = (ResumeOnceCallback) this.l0;
                callback.callback.invoke(BluetoothChecker.isBluetoothEnabled());
                return;
            }
            case 54:
                try {
                    ((ACallableS0S3000000_1) this.l0).call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return;
            case 56: {
                // Runs the task, then schedules the next run delayMillis later.
                DelayedLooperTask task = (DelayedLooperTask) this.l0;
                task.task.run();
                task.start();
                return;
            }
            case 65:
                ((RecycledViewChecker) this.l0).checkRecycle();
                return;
            case 77: {
                // Permission granted: go on with the publish.
                PublishTaskCallback callback = (PublishTaskCallback) this.l0;
                callback.fragment.startPublish(callback.publishContext);
                return;
            }
            case 104:
                ((PhotoCropFragment) this.l0).animateCropPage(true);
                return;
            case 128:
                ((CountDownSoundManager) this.l0).initSoundPool();
                return;
            case 129:
                ((CountDownSoundManager) this.l0).playNext();
                return;
            case 130:
                ((CountDownSoundManager) this.l0).releaseNow();
                return;
            case 140:
                // The button takes no taps while it turns.
                ((View) this.l0).setEnabled(false);
                return;
            case 141:
                ((View) this.l0).setEnabled(true);
                return;
            case 142:
                ((PopupAutoHideController) this.l0).hideDisplay();
                return;
            case 146:
                ((ExpandableSeekBar) this.l0).hideNow();
                return;
            case 147:
                // ToolsSystemShareActivity.showErrorDialog: the share page closes two seconds after its error toast.
                ((Activity) ((ARunnableS0S0101000_1) this.l0).l0).finish();
                return;
            case 167:
                ((ViewDragger) this.l0).setDragState(ViewDragger.STATE_IDLE);
                return;
            case 177:
                // No FPS value arrived in time: report what was gathered.
                ((ScrollPerfPageTracker) this.l0).flush();
                return;
            case 187:
                ((PushPopupWindow) this.l0).hide(false);
                return;
            case 191:
            case 195:
            case 199:
            case 202:
                for (Object item : (List<?>) this.l0) {
                    ((LegoTaskInfo) item).run(PlayerKitAppContext.application);
                }
                return;
            case 192:
            case 197:
            case 201:
            case 203:
            case 205:
                ((LegoTaskInfo) this.l0).run(PlayerKitAppContext.application);
                return;
            case 193:
            case 204:
                // A request-stage task does its work in execute.
                ((ChainedTask) this.l0).execute();
                return;
            case 209:
                FeedPendingCallbackManager.dispatchPending((Aweme) this.l0);
                return;
            case 212: {
                DeferredPostTask task = (DeferredPostTask) this.l0;
                task.owner.onVideoPlayReport(task.tag, task.payload, task.delayMs);
                return;
            }
            case 215:
                AbsFeedFragment.preloadCommentPanel();
                return;
            case 220:
            case 221:
                ((AbsFeedFragment) this.l0).resumePlay();
                return;
            case 224: {
                // Page 0 may have been left during the delay.
                DeferredAction pager = ((FirstPageDeferredActionListener) this.l0).pager;
                if (pager.enabled && pager.action != null) {
                    pager.action.run();
                }
                return;
            }
            case 251:
                // The auto-scroll hint is shown for 3 s.
                ((AutoScrollPresenter) this.l0).hintText.setVisibility(View.GONE);
                return;
            case 255:
                // Retries the layout pass once the drawable may be ready.
                ((PhotoModeDrawableLayoutListener) this.l0).onGlobalLayout();
                return;
            case 266: {
                // Both login signals have reached the barrier.
                LoginPanelCallback callback = ((AccountManager) this.l0).loginCallback;
                if (callback != null) {
                    callback.onTimeout();
                }
                return;
            }
            case 279:
                ((NetworkChangeMonitor) this.l0).dispatch();
                return;
            case 291: {
                FrontOfQueueMainHandler handler = (FrontOfQueueMainHandler) this.l0;
                Runnable next = handler.poll();
                if (next != null) {
                    next.run();
                }
                return;
            }
            case 313:
            case 314:
                ((AvatarPrefetcher) this.l0).drainQueue();
                return;
            case 320: {
                // VISIBLE_AFTER_5S: the close button appears 5 s after the dialog is created.
                ImageView closeButton = ((ClosableLoadingDialog) this.l0).closeButton;
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 268:
                // AppStateTracker.start: the power monitor starts sampling on the main thread.
                if (this.l0 != null) {
                    ((app.feed.PowerMonitor) this.l0).startSampling();
                }
                return;
            case 282:
                // One scheduled group of RepoConfig's warm-up: the repos of l0, from the pool l1.
                for (Object entry : (List<?>) this.l0) {
                    app.feed.RepoConfig.warmUpRepo((String) entry);
                }
                return;
            case 258:
                // Posted by PhotoModePresenter.onShow 1 s after showing a one-photo item while
                // auto scroll runs.
                ((app.feed.PhotoModePresenter) this.l0).showGuideIfNeeded();
                return;
            case 0: {
                // P2pBwdlTransport.isBonded: the 10 s connect timeout ran out with the connect still
                // pending, so it stops (as cancelConnectTimeout clears it) and tryConnect issues
                // no further connects.
                app.feed.P2pAdapter manager = (app.feed.P2pAdapter) this.l0;
                manager.connecting = false;
                return;
            }
            case 23: {
                // FeedAdLynxCard.showCardWithDelay: the card (state 1) is shown and its show is
                // sent and logged as resume() does.
                com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard card = (com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard) this.l0;
                if (card.cardView != null) {
                    card.cardView.setVisibility(View.VISIBLE);
                }
                card.isCardVisible = true;
                card.resume();
                return;
            }
            case 116: {
                // ExtractFrameCleaner: every extract task of the publish is done, so its frame
                // files are deleted ("cleanFiles"), on TaskExecutor.executor (the UI thread).
                com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo info = ((com.ss.android.ugc.aweme.creativetool.publish.PublishContext) this.l0).extractFrameInfo;
                if (info == null || info.frames == null) {
                    return;
                }
                for (List<com.ss.android.ugc.aweme.creativetool.common.model.FrameItemInfo> frames : info.frames.values()) {
                    if (frames == null) {
                        continue;
                    }
                    for (com.ss.android.ugc.aweme.creativetool.common.model.FrameItemInfo frame : frames) {
                        if (frame != null && frame.path != null) {
                            new java.io.File(frame.path).delete();
                        }
                    }
                }
                return;
            }
            case 124: {
                // RecordFragment.onHiddenChanged: shown again while user-visible, the camera
                // preview and callbacks are bound again, as onResume binds them.
                app.feed.RecordFragment fragment = (app.feed.RecordFragment) this.l0;
                if (fragment.getUserVisibleHint() && fragment.cameraDevice != null) {
                    fragment.bindCameraPreview();
                    fragment.bindCameraCallback();
                }
                return;
            }
            case 154:
                // ExposeOverlayHolder.showSharer: the overlay shows the sharer just stored.
                ((app.feed.ExposeOverlayHolder) this.l0).updateSharer();
                return;
            case 155:
                // FeedResultHandler: the first network page failed or came empty, so the
                // cold-boot cache is loaded here and sent to the view model's handler as a cache
                // result.
                app.feed.FeedCacheLoader.sendCachedFeed(app.feed.FeedCacheLoader.takeCachedFeed(true), (com.bytedance.common.utility.collection.WeakHandler) this.l0, true);
                return;
            case 210:
                // NetworkRetryHelper.scheduleRetry: the no-network page refreshes once more.
                ((app.feed.NetworkRetryHelper) this.l0).callback.refresh();
                return;
            case 213:
                // FeedPlaybackListener: the delayed first play of the feed starts now.
                ((app.feed.FeedPlaybackListener) this.l0).feedFragment.resumePlay();
                return;
            case 217: {
                // FeedPageChangeListener (PrefChecker on): the selected item reaches the activity
                // on the next animation frame, as the other branch passes it at once.
                AbsFeedFragment fragment = ((app.feed.FeedPageChangeListener) this.l0).feedFragment;
                fragment.setAwemeForActivity(fragment.getCurrentAweme());
                return;
            }
            case 218:
                // AbsFeedFragment: the deferred download-status update of a video change, as the
                // non-deferred path posts it.
                app.feed.DownloadBannerManager.get().post(app.feed.DownloadEvent.VIDEO_CHANGE);
                return;
            case 233:
                // AwemeViewModel: its description loader listens on the event bus (for the
                // comment panel's close), as ProfileTabViewModel registers itself.
                app.feed.AppEventCenter.getRegistry().addListener(((app.feed.AwemeViewModel) this.l0).descriptionLoader);
                return;
            case 234:
                // AwemeViewModel.refresh (from onCleared): the loader stops listening.
                app.feed.AppEventCenter.getRegistry().removeListener(((app.feed.AwemeViewModel) this.l0).descriptionLoader);
                return;
            case 301: {
                // ProfileEventHandler: the enter parameters just built reach the profile tab,
                // as the unflagged path applies them directly.
                app.feed.ProfileEventHandler handler = (app.feed.ProfileEventHandler) this.l0;
                app.feed.OthersProfileFragment tab = handler.getProfileTab();
                if (tab != null) {
                    tab.setEnterParams(handler.getUserData());
                }
                return;
            }
            case 310:
                // FollowQueue: the delayed check sends the next due follow record.
                ((app.feed.ScheduleCheck) this.l0).run();
                return;
            default:
                return;
        }
    }

    private static void dismiss(ProgressAlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
