package app.feed;

/**
 * Sink for the connect step, the last stage of a zero-rating run: it closes the connect and total
 * timings with the outcome and marks the run finished. dispatchWith gets the connect response,
 * dispatch a failed connect.
 */
public final class ZeroRatingConnectTimingSink implements CallbackSink {
    public final DataFreeManager manager;

    public ZeroRatingConnectTimingSink(DataFreeManager manager) {
        this.manager = manager;
    }

    @Override
    public void dispatchWith(Object value, FetchTrigger trigger) {
        finish(value instanceof ZeroRatingConnectResponse ? CallResult.SUCCESS : CallResult.FAILED, trigger);
    }

    @Override
    public void dispatch(FetchTrigger trigger) {
        finish(CallResult.FAILED, trigger);
    }

    private void finish(CallResult result, FetchTrigger trigger) {
        ZeroRatingTracker.reportTryUpdateConfigEnd(TimingStage.CONNECT_COMMON, result, trigger);
        ZeroRatingTracker.reportTryUpdateConfigEnd(TimingStage.TOTAL, result, trigger);
        manager.state = ZeroRatingSdkState.FINISHED;
    }
}
