/*
 * A feed pipeline layer that resets the panel presenter's state for each request, records
 * query-type-4 requests as current, and then passes the request on.
 */
package app.feed

class FeedRequestCallback(var stateHolder: PanelPresenter) :
    FeedLayer<FeedRequestParams, HomeFeedViewModel> {
    override fun shouldIntercept(ctx: PipelineStepContext<FeedRequestParams, HomeFeedViewModel>): Boolean {
        return false
    }

    override fun intercept(ctx: PipelineStepContext<FeedRequestParams, HomeFeedViewModel>) {
        val payload = ctx.getParam()
        // The reset flag is true unless the pending panel equals this request. Data-class equality
        // compares every constructor field, including lock and needExpendTimeOut.
        stateHolder.reset(stateHolder.pendingPanel != payload)
        stateHolder.pendingPanel = null
        if (payload.getQueryType() == 4) {
            stateHolder.currentPanel = payload
        }

        ctx.proceed()
    }
}
