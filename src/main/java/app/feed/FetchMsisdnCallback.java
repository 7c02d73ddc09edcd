/*
 * Callback for a phone-number fetch that reports the outcome to ZeroRatingTracker and then
 * connects through ZeroRatingConnectHelper, using the msisdn and timing store of the
 * DataFreeManager held in state.manager.
 */
package app.feed;

public final class FetchMsisdnCallback implements CallbackSink {
    public IndexedFunction state;

    public FetchMsisdnCallback(IndexedFunction bridge) {
        this.state = bridge;
    }

    @Override
    public final void dispatch(FetchTrigger trigger) {
        // Failure path: connects with a null encrypted value, then schedules one retry after
        // 300,000 ms (five minutes).
        ZeroRatingTracker.reportTryUpdateConfigEnd(TimingStage.FETCH_MSISDN, CallResult.FAILED, trigger);
        SingletonAccess.getHolder();
        ZeroRatingConnectHelper.connect((String) null, ((DataFreeManager) this.state.manager).getMsisdn(), ((DataFreeManager) this.state.manager).getTimingStore(), trigger);
        // A failure that came from the retry itself schedules nothing more, so retries do not
        // chain.
        if (trigger != FetchTrigger.FETCH_RETRY) {
            TaskExecutor.delay(300_000L).continueWith(FetchRetryHandler.INSTANCE);
        }
    }

    @Override
    public final void dispatchWith(Object obj, FetchTrigger trigger) {
        // Responses of any other type are ignored, with no report and no connect.
        if (obj instanceof ZeroRatingFetchMsisdnResponse) {
            ZeroRatingTracker.reportTryUpdateConfigEnd(TimingStage.FETCH_MSISDN, CallResult.SUCCESS, trigger);
            SingletonAccess.getHolder();
            ZeroRatingConnectHelper.connect(((ZeroRatingFetchMsisdnResponse) obj).ttEncryptedMsisdn, ((DataFreeManager) this.state.manager).getMsisdn(), ((DataFreeManager) this.state.manager).getTimingStore(), trigger);
        }
    }
}
