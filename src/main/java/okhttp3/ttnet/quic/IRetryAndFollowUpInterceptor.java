package okhttp3.ttnet.quic;

import app.feed.HttpCallInterceptor;
import app.feed.PendingCall;

/**
 * Retry-and-follow-up interceptor whose call can be canceled.
 */
public interface IRetryAndFollowUpInterceptor extends HttpCallInterceptor {

    /**
     * Cancels the call; errorCode gives the reason for the cancel.
     */
    void cancel(int errorCode);

    void onEvent(Object event);

    boolean isCanceled();

    /**
     * Whether this call is stopped.
     */
    boolean isStopped();

    PendingCall getEventListener();
}
