/*
 * For the recommend feed, while the reask state is marked shown, resets reaskLimit on load states
 * 1 and 2 and increments it on state 4, in the same way FeedReportStep counts fetchCount.
 */
package app.feed;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

/**
 * Recommend counter tracking.
 */
public final class RecommendCounterStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return true;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        HomeFeedViewModel viewModel = context.getViewModel();
        ReaskState state = ReaskStateAccessor.getReaskState();
        // A null state, another feed type or a state not marked shown leaves the counter
        // unchanged. The step always proceeds.
        if (state != null && viewModel.feedType == FeedType.RECOMMEND_FEED) {
            int currentState = viewModel.loadState;
            if (state.shown) {
                if (currentState == 1 || currentState == 2) {
                    state.reaskLimit = 0;
                } else if (currentState == 4) {
                    state.reaskLimit++;
                }
            }
        }
        context.proceed();
    }
}
