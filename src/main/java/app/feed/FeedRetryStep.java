/*
 * In load state 1, a request marked useCache is handled by running a RefreshReuseTask with the
 * view model's next page type on the background pool, and proceed is not called; any other request
 * proceeds.
 */
package app.feed;

/**
 * 使用缓存时改为在后台线程重新发起请求
 */
public final class FeedRetryStep implements FeedLayer<FeedRequestParams, HomeFeedViewModel> {
    public boolean shouldIntercept(PipelineStepContext<FeedRequestParams, HomeFeedViewModel> state) {
        HomeFeedViewModel it =  state.getModel();
        return it.loadState == 1;
    }

    public void intercept(PipelineStepContext<FeedRequestParams, HomeFeedViewModel> state) {
        FeedRequestParams event = state.getEvent();
        if (event.getUseCache()) {
            HomeFeedViewModel homeFeedViewModel = state.getModel();
            int pullType = homeFeedViewModel.nextPageType();
            TaskExecutor.execute(new RefreshReuseTask(homeFeedViewModel, pullType), ThreadPools.getBackgroundExecutor(), null);
            // Returning before proceed means later steps are not called from here for this
            // request.
            return;
        }
        state.proceed();
    }

}
