package app.feed;

import Y.ACallableS5S0100000_2;

import java.util.concurrent.Callable;

/**
 * One attempt of the zero-rating "connect common" request, for RetryExecutor: each call starts
 * the request on the background executor under the stage's token. The two strings go to the
 * connect-store request in this order (its mcc_mnc and tt_encrypted_msisdn query values).
 */
public final class ZeroRatingConnectTask implements Callable<TaskExecutor<Object>> {
    private final String firstParam;
    private final String secondParam;
    private final CancellationToken token;

    public ZeroRatingConnectTask(String firstParam, String secondParam, CancellationToken token) {
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.token = token;
    }

    @Override
    public TaskExecutor<Object> call() {
        return TaskExecutor.call(new ACallableS5S0100000_2(new ConnectStoreTask(firstParam, secondParam), 4),
                TaskExecutor.BACKGROUND_EXECUTOR, token);
    }
}
