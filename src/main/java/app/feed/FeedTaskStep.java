/*
 * For every request, queues an ACallableS4S0100000_1 task with the pipeline context on the
 * AppLogEventTracker executor, then proceeds at once without waiting for it.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

public final class FeedTaskStep implements FeedLayer<FeedRequestParams, HomeFeedViewModel> {


    public boolean shouldIntercept(PipelineStepContext<FeedRequestParams, HomeFeedViewModel> state) {

        return true;
    }

    public void intercept(PipelineStepContext<FeedRequestParams, HomeFeedViewModel> state) {
        TaskExecutor.execute(new ACallableS4S0100000_1(state, 127), AppLogEventTracker.getExecutor(), null);

        state.proceed();
    }

}
