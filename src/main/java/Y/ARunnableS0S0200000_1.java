package Y;

import app.feed.AppContext2;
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
import app.feed.MessageDispatcher2;
import app.feed.NativeFrameSession;
import app.feed.PreloadStrategy;
import app.feed.PublishProgressView;
import app.feed.TabBarView;
import app.feed.TaskDispatcher4;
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
                ((MessageDispatcher2) this.l0).dispatch((NativeFrameSession) this.l1);
                return;
            case 51:
                // The delayed prompt runs only if no guide has been shown meanwhile.
                if (((FriendGuideManager) this.l1).getShowState() == 0) {
                    ((Function0<?>) this.l0).invoke();
                }
                return;
            case 54:
                // One IDLE task, on the work executor; then the loader's handler takes the next.
                ((LegoTask) this.l0).run(AppContext2.application);
                ((IdleFeedLoader) this.l1).handler.sendUniqueDelayed(1200, 0L);
                return;
            case 74:
                ((EventBusHolder) this.l1).notifyListeners((KeyValuePair) this.l0);
                return;
            case 75:
                // A ThrottledTask's delayed event (flag bit 0): dispatched 700 ms late, as the
                // immediate path dispatches it.
                TaskDispatcher4.getInstance().execute(((FeedHolderBase) this.l0).handler, new ParamsTask((Object[]) this.l1), 0);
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
            default:
                return;
        }
    }
}
