package Y;

import app.feed.PlayerKitAppContext;
import app.feed.BannerView;
import app.feed.CancelToken;
import app.feed.EntranceInfo;
import app.feed.EventBusHolder;
import app.feed.FeedCacheLoader;
import app.feed.FeedHolderBase;
import app.feed.FriendGuideManager;
import app.feed.IdleFeedLoader;
import app.feed.KeyValuePair;
import app.feed.LegoTask;
import app.feed.FrameSessionFpsDispatcher;
import app.feed.NativeFrameSession;
import app.feed.PreloadStrategy;
import app.feed.PublishProgressView;
import app.feed.TabBarView;
import app.feed.HandlerCallableDispatcher;
import app.feed.ZeroRatingEntrance;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.mob.ParamsTask;

import android.app.Activity;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Two captured values l0 and l1 and the index of the body to run: each case is the work its caller
 * posts. An index with no body does nothing.
 */
public class ARunnableS0S0200000_1 implements Runnable {
    public final Object l0;
    public final Object l1;
    public final int index;

    public ARunnableS0S0200000_1(Object l0, Object l1, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 29:
                // The publish panel's fade-in has ended: its token leaves the view's pending list.
                ((PublishProgressView) this.l1).animationQueue.remove((CancelToken) this.l0);
                return;
            case 36: {
                // TabBarView.setCurrentItem, once the new item is laid out: the indicator slides
                // from where it is to the item (AnimatorUpdateDispatcher 8 moves it from
                // itemPaddingStart/selectionProgress to itemPaddingEnd/indicatorOffset).
                View item = (View) this.l0;
                TabBarView bar = (TabBarView) this.l1;
                bar.itemPaddingStart = bar.indicatorView.getX();
                bar.itemPaddingEnd = item.getX();
                bar.selectionProgress = bar.indicatorView.getY();
                bar.indicatorOffset = item.getY();
                bar.slideAnimator.start();
                return;
            }
            case 40: {
                // BannerManager.hideBanner: the banner it added to the activity's content view is
                // removed there (the manager's own reference is already cleared).
                View content = ((Activity) this.l0).findViewById(android.R.id.content);
                if (content instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) content;
                    for (int i = group.getChildCount() - 1; i >= 0; i--) {
                        if (group.getChildAt(i) instanceof BannerView) {
                            group.removeViewAt(i);
                        }
                    }
                }
                return;
            }
            case 43: {
                // FeedResultHandler, third cache setting: the first network page is held back
                // while the cold-boot cache is loaded here (takeCachedFeed(true) waits for it),
                // merged in front of the page as the inline path merges it, and the page is posted
                // to the view model's handler again; mergeFlag is already set, so that pass
                // proceeds.
                WeakHandler handler = (WeakHandler) this.l0;
                FeedItemList data = (FeedItemList) this.l1;
                FeedCacheLoader.mergeFeedItems(FeedCacheLoader.takeCachedFeed(true), data);
                FeedCacheLoader.sendCachedFeed(data, handler, false);
                return;
            }
            case 48: {
                // A native frame session starts (PageSession): its old frame data is dropped on
                // the monitor's worker, as the Choreographer path clears its costs before it
                // starts, and the start time is taken.
                NativeFrameSession session = (NativeFrameSession) this.l1;
                synchronized (session) {
                    session.frameCosts.clear();
                }
                session.startTime = SystemClock.uptimeMillis();
                return;
            }
            case 49:
                // A finished native frame session is handed to the shared dispatcher.
                ((FrameSessionFpsDispatcher) this.l0).dispatch((NativeFrameSession) this.l1);
                return;
            case 51:
                // The delayed prompt runs only if no guide has been shown meanwhile.
                if (((FriendGuideManager) this.l1).getShowState() == 0) {
                    ((Function0<?>) this.l0).invoke();
                }
                return;
            case 54:
                // One IDLE task, on the work executor; then the loader's handler takes the next.
                ((LegoTask) this.l0).run(PlayerKitAppContext.application);
                ((IdleFeedLoader) this.l1).handler.sendUniqueDelayed(1200, 0L);
                return;
            case 74:
                ((EventBusHolder) this.l1).notifyListeners((KeyValuePair) this.l0);
                return;
            case 75:
                // A ThrottledTask's delayed event (flag bit 0): dispatched 700 ms late, as the
                // immediate path dispatches it.
                HandlerCallableDispatcher.getInstance().execute(((FeedHolderBase) this.l0).handler, new ParamsTask((Object[]) this.l1), 0);
                return;
            case 80:
                // The released item's own player thread ends once its queued work is done.
                ((HandlerThread) this.l1).quitSafely();
                return;
            case 110:
                // The submission parked while on the fast path is tried again.
                ((PreloadStrategy) this.l0).submitTasks((List) this.l1);
                return;
            case 122:
                ZeroRatingEntrance.showEntrance((Activity) this.l1, (EntranceInfo) this.l0);
                return;
            case 3: {
                // AdLynxStickerHolder.seekTo: the sticker's delay is over, so its container is
                // shown and the holder counts it as shown (stop() hides it again).
                app.feed.AdLynxStickerHolder holder = (app.feed.AdLynxStickerHolder) this.l1;
                ((View) this.l0).setVisibility(View.VISIBLE);
                holder.stickerShown = true;
                return;
            }
            case 6: {
                // CopyrightMuteDownloader: the mute compile has not finished within 60 s. A job
                // still running is cancelled and the item goes on to the next handler as failed
                // (status 2), as the compile's own failure callback passes it on.
                app.feed.CopyrightMuteDownloader downloader = (app.feed.CopyrightMuteDownloader) this.l1;
                if (!downloader.downloading) {
                    return;
                }
                if (downloader.downloadTask != null) {
                    downloader.downloadTask.cancel();
                }
                downloader.reset();
                app.feed.ProcessConfig config = (app.feed.ProcessConfig) this.l0;
                config.status = 2;
                app.feed.CopyrightMuteDownloader.dispatchNext(config);
                return;
            }
            case 8:
                // ActivityWeakCallback.onMessageReceived: the message reaches the callback on the
                // UI thread, as onStatusChanged's runnable hands its status over.
                ((app.feed.ActivityWeakCallback) this.l1).callback.onMessageReceived((app.feed.MediaPickResultMessage) this.l0);
                return;
            case 23:
                // ThumbnailLoader.call: the loaded thumbnail goes to the target view, which still
                // shows this media (the caller checked its tag).
                ((app.feed.ThumbnailLoader<?>) this.l1).getTarget().setImageBitmap((android.graphics.Bitmap) this.l0);
                return;
            case 27:
                // ImagePreviewPagerAdapter.setResult: the shown page takes the new synthesized
                // image, as the page's first bind shows a cached result.
                ((app.feed.AlbumImageView) this.l1).setImageBitmap(android.graphics.BitmapFactory.decodeFile(((com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult) this.l0).path));
                return;
            case 37: {
                // PhotoStickerFragment.scheduleStickerShow ("set_duration"): the sticker list
                // opens on the sticker, the others are dimmed; the list's back undoes it.
                app.feed.PhotoStickerFragment fragment = (app.feed.PhotoStickerFragment) this.l1;
                app.feed.ItemState sticker = (app.feed.ItemState) this.l0;
                app.feed.StickerListView list = fragment.stickerListView;
                if (list == null) {
                    return;
                }
                fragment.isEditing = true;
                fragment.updateStickerAlpha(sticker);
                list.selectedItem = sticker;
                list.selectModel(sticker.getModel());
                list.setVisibility(View.VISIBLE);
                return;
            }
            case 41: {
                // MuteVideoProcessor: the same 60 s timeout for the item still being muted: the
                // job is cancelled and the item reaches the callback as failed (status 2).
                app.feed.MuteVideoProcessor processor = (app.feed.MuteVideoProcessor) this.l1;
                app.feed.ProcessConfig item = (app.feed.ProcessConfig) this.l0;
                if (!processor.running || processor.pending != item) {
                    return;
                }
                if (processor.task != null) {
                    processor.task.cancel();
                }
                processor.reset();
                if (processor.callback != null) {
                    item.status = 2;
                    processor.callback.onResult(item);
                }
                return;
            }
            case 57: {
                // PopupLifecycleObserver: five seconds after the promotion popup showed, it is
                // closed if it still shows over a live activity.
                app.feed.PromotionDialog dialog = (app.feed.PromotionDialog) this.l0;
                Activity activity = (Activity) this.l1;
                if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                return;
            }
            case 67: {
                // RepostAvatarPresenter.onShow: the repost row is filled again for the shown item
                // (bind passes "bind"; the show event is left to onPageSelected).
                app.feed.RepostAvatarPresenter presenter = (app.feed.RepostAvatarPresenter) this.l0;
                presenter.showRepostAvatars((com.ss.android.ugc.aweme.feed.model.Aweme) this.l1, "onShow", false, "onShow");
                return;
            }
            case 68:
                // PhotoModePresenter: the index view takes the item's lifecycle owner.
                if (this.l0 instanceof app.feed.IndexedCountView && this.l1 instanceof androidx.lifecycle.LifecycleOwner) {
                    ((app.feed.IndexedCountView) this.l0).setLifecycleOwner((androidx.lifecycle.LifecycleOwner) this.l1);
                }
                return;
            case 73: {
                // BitmapConsumer: the loaded bitmap becomes the cover view's mask bitmap, and the
                // view is redrawn (postInvalidate).
                app.feed.AwemeCoverView view = ((app.feed.BitmapConsumer<?>) this.l1).callback;
                view.bitmap = (android.graphics.Bitmap) this.l0;
                view.postInvalidate();
                return;
            }
            default:
                return;
        }
    }
}
