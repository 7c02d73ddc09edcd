/*
 * Starts a connect attempt for the zero-rating config. connect clears the manager, hides the feed
 * signal tower, reports the start, restarts the CONNECT_COMMON task and takes its cancellation
 * token. It then retries a ZeroRatingConnectTask over the two addresses under that token. The two
 * retry callbacks share one LongRef start time, and the final result goes to the callback together
 * with the trigger.
 */
package app.feed;

import kotlin.jvm.internal.Ref.LongRef;

public final class ZeroRatingConnectHelper {

    public ZeroRatingConnectHelper(byte b) {
    }

    public static void connect(String primary, String backup,
                               CallbackSink callback, FetchTrigger trigger) {
        ZeroRatingManagerAccessor.manager.clear();
        EntranceManager.showOrHide(EntranceSource.FEED_SIGNAL_TOWER, EntranceVisibility.HIDE, ZeroRatingSignalTowerNoOpClickListener.instance);

        ZeroRatingTracker.reportTryUpdateConfigStart(TimingStage.CONNECT_COMMON, trigger);

        ZeroRatingActionsAccessor.getInstance();
        ManagerAccess.getManager().finishTask(TimingStage.CONNECT_COMMON);
        ManagerAccess.getManager().startTask(TimingStage.CONNECT_COMMON);
        CancellationToken token = ManagerAccess.getManager().getTask(TimingStage.CONNECT_COMMON);

        LongRef start = new LongRef();
        start.element = 0L;
        // Example: commonRetryTimes 10 gives maxRetries 10, while 1 gives 3.
        int maxRetries = ManagerProxy.getService().commonRetryTimes >= 3 ?
                ManagerProxy.getService().commonRetryTimes : 3;
        // The task receives backup before primary, so keep that argument order when changing the
        // constructor.
        RetryExecutor.retryWithDefaults(maxRetries, new ZeroRatingConnectTask(backup, primary, token), token,
                new SharedTwoCaptureFunction(start, trigger, 9), new FollowQueueConnectRetryCallback(start, trigger, 3))
                .continueWith(new ResumeContinuation(callback, trigger, 11));

    }

    static {
        lazyDelegate = LazyFactory.lazy(InitializerTable.get(273));
    }


    public static final LazyFactoryValue lazyDelegate;
}
