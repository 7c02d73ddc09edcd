/*
 * Pipeline layer for recommend-feed load results, used when scheduled loading applies and the view
 * model's load state is 4. It records success or failure in LoadStateChecks.state. When a failed
 * load still has more cache and the state counts as busy or failed, it queues a handler signal now
 * and a task with the original message after 2000 ms, and stops the event there.
 */
package app.feed;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

public final class FeedLoadResultHandler implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {
    @Override
    public final boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        if (FeedLoadScheduler.shouldLoad() && ((ListDataSource<FeedRequestParams, Aweme, FeedItemList, HomeFeedViewModel>) context.getViewModel()).loadState == 4 && context.getViewModel().feedType == FeedType.RECOMMEND_FEED) {
            return true;
        }
        return false;
    }

    @Override
    public final void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        FeedEvent<FeedItemList> event = context.getEvent();
        FeedItemList itemList = context.getEvent().data;
        // Success needs a successful event with a non-empty item list; a null or empty list counts
        // as failure even when the event itself succeeded.
        boolean isSettingOn = FeedEventHelper.isSuccessful(event) && itemList != null && itemList.getItems() != null && !itemList.getItems().isEmpty();
        if (!isSettingOn) {
            WeakHandler handler = ((BaseViewModel) context.getViewModel()).handler;
            Message msg = FeedEventHelper.getMessage(event);
            if (LoadStateChecks.isRequesting()) {
                LoadStateChecks.state = LoadState.DATA_FAILED;
            }
            // Returning here keeps the event from moving down the pipeline; the two queued tasks
            // take its place.
            if (FeedLoadScheduler.hasMoreCache && LoadStateChecks.isBusyOrFailed()) {
                FeedCacheUtils.executeAsync(0, new HandlerSignalTask(handler, 372));
                FeedCacheUtils.executeAsync(2000, new HandlerMessageTask(handler, msg, 9));
                return;
            }
        } else if (LoadStateChecks.isRequesting()) {
            LoadStateChecks.state = LoadState.DATA_SUCCESS;
        }
        // Both a success and an unhandled failure reach this line and pass on unchanged.
        context.proceed();
    }
}
