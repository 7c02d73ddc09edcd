/*
 * Runs one logical request through the rest of a QUIC interceptor chain, sending follow-up
 * requests as RetryAndFollowUpInterceptor.L decides, at most 20 of them. It creates a pooled
 * stream allocation, with backup IPs only when racing in RACE mode, and a PendingRequest that the
 * downstream interceptors share and fill in. Each pass proceeds with the current request and
 * attaches the previous response without its body. It then either returns the response or closes
 * it and loops with the follow-up. cancel may come from another thread: it sets volatile flags and
 * cancels the current exchange, and the loop checks the flag before each pass.
 */
package okhttp3.ttnet.quic;

import app.feed.AltSvcManager;
import app.feed.BypassReason;
import app.feed.CallEventListener;
import app.feed.ConnectMode;
import app.feed.HttpCall;
import app.feed.NetworkHttpClient;
import app.feed.HttpInterceptorChain;
import app.feed.NoopEventListener;
import app.feed.PendingCall;
import app.feed.PendingRequest;
import app.feed.QuicDefaults;
import feed.QuicInterceptorChain;
import app.feed.ConnectionPoolAddress;
import app.feed.HttpClientRequest;
import app.feed.HttpClientResponse;
import app.feed.ResponseBuilder;
import app.feed.PooledStreamAllocation;
import app.feed.RouteDecision;
import app.feed.RouteException;
import feed.StreamingRequestBody;
import feed.Utils;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpRetryException;
import java.net.ProtocolException;

import okhttp3.internal.http.RetryAndFollowUpInterceptor;

/**
 * This interceptor follows redirects and other follow-up requests.
 */
public final class QuicRetryAndFollowUpInterceptor implements IRetryAndFollowUpInterceptor {
    public final NetworkHttpClient client;
    public final String host;
    public final ConnectMode connectMode;
    public final boolean racing;
    public final String[] backupIps;
    /**
     * cancel writes the cancel code here; nothing in this class reads it.
     */
    public volatile int cancelCode = QuicDefaults.SENTINEL;
    /**
     * This is null until intercept publishes the exchange, so a cancel that comes earlier only
     * sets the flags. It is volatile because cancel may run on a different thread from intercept.
     */
    public volatile PendingRequest exchange;
    public volatile boolean canceled;

    /**
     * Creates a new interceptor that follows redirects and other follow-up requests.
     */
    public QuicRetryAndFollowUpInterceptor(NetworkHttpClient client, String host,
                                           ConnectMode connectMode, boolean racing, String[] backupIps) {
        this.client = client;
        this.host = host;
        this.connectMode = connectMode;
        this.racing = racing;
        this.backupIps = backupIps;
    }

    @Override
    public final HttpClientResponse intercept(HttpInterceptorChain chain) throws IOException {
        HttpClientRequest request = chain.request();
        QuicInterceptorChain realChain = (QuicInterceptorChain) chain;
        HttpCall call = realChain.connection;
        CallEventListener eventListener = realChain.eventListener;

        // One address, built from the client and the request key, is shared by the allocation and
        // the pending request.
        ConnectionPoolAddress address = RetryAndFollowUpInterceptor.L(client, request.key);
        PooledStreamAllocation r;
        if (connectMode == ConnectMode.RACE && racing) {
            r = new PooledStreamAllocation(address,
                    new NoopEventListener(), call, eventListener, backupIps);
        } else {
            r = new PooledStreamAllocation(address,
                    new NoopEventListener(), call, eventListener);
        }

        // The exchange is published before the loop so cancel can reach it.
        // QuicCallServerInterceptor reads its routes, host and mode from it and stores its QUIC
        // call in it.
        PendingRequest exchange = new PendingRequest(address, r, host,
                connectMode, this.racing);
        this.exchange = exchange;

        HttpClientResponse priorResponse = null;
        int followUpCount = 0;
        while (true) {
            // The flag is checked at the start of every pass, so a cancel during a pass stops the
            // loop before the next follow-up is sent at the latest.
            if (this.canceled) {
                throw new IOException("");
            }

            HttpClientResponse response = realChain.proceedWith(request, exchange);

            // Attach the prior response if it exists. Such responses never have a body.

            if (priorResponse != null) {
                ResponseBuilder builder = new ResponseBuilder(response);
                ResponseBuilder priorBuilder = new ResponseBuilder(priorResponse);
                priorBuilder.body = null;
                builder.priorResponse(priorBuilder.build());
                response = builder.build();
            }

            HttpClientRequest followUp;
            try {
                // A null result means no follow-up is needed. exchange.callback holds the
                // target-IP route that the server interceptor may have stored. If this step fails,
                // the exchange is canceled before the exception is rethrown.
                followUp = RetryAndFollowUpInterceptor.L(client, response, exchange.callback, call, eventListener);
            } catch (IOException e) {
                exchange.cancel();
                throw e;
            }

            if (followUp == null) {
                return response;
            }

            // Only the last response's body reaches the caller, so this body is closed. The QUIC
            // call made for this response is then canceled, and any IOException from that cancel
            // is ignored.
            Utils.closeQuietly(response.body);

            try {
                if (exchange.call != null) {
                    exchange.call.cancel();
                }
            } catch (IOException e) {
                // Ignore.
            }

            // The count goes up before each follow-up is checked, so the 21st follow-up throws: at
            // most 20 are sent after the first request.
            if (++followUpCount > 20) {
                throw new ProtocolException("");
            }

            // A streamed body can be sent only once, so a follow-up that carries one fails and
            // reports the current response's code.
            if (followUp.body instanceof StreamingRequestBody) {
                throw new HttpRetryException("Cannot retry streamed HTTP body", response.code);
            }

            // If L rejects the follow-up key, AltSvcManager picks a new route. That route is
            // accepted only when it has a non-empty proxy host and the reason NOT_BYPASS; the same
            // exchange is then pointed at a fresh allocation, the new address, that host and the
            // decided mode. Otherwise a RouteException carries the decision out. If L accepts the
            // key, the current allocation is canceled with -1 and the exchange is reused as it is.
            if (!RetryAndFollowUpInterceptor.L(response, followUp.key)) {
                // Change to HTTP.
                RouteDecision decision = AltSvcManager.getInstance().decideRoute(this.client, followUp);
                if (!TextUtils.isEmpty(decision.proxyHost) && decision.reason == BypassReason.NOT_BYPASS) {
                    ConnectionPoolAddress address1 = RetryAndFollowUpInterceptor.L(client, followUp.key);
                    NoopEventListener eventListener1 = new NoopEventListener();
                    r = new PooledStreamAllocation(address1, eventListener1, call,
                            eventListener);
                    exchange.request = address1;
                    exchange.responseHandler = r;
                    exchange.host = decision.proxyHost;
                    exchange.mode = decision.mode;
                } else {
                    throw new RouteException(decision);
                }
            } else {
                r.cancel(-1);
            }

            request = followUp;
            priorResponse = response;
        }
    }

    /**
     * The code and flag are set before the exchange is canceled, so the loop sees canceled at its
     * next check. Before intercept has published an exchange, only the flags change.
     */
    @Override
    public void cancel(int errorCode) {
        this.cancelCode = errorCode;
        this.canceled = true;
        if (this.exchange != null) {
            this.exchange.cancel();
        }
    }

    @Override
    public void onEvent(Object event) {

    }

    @Override
    public boolean isCanceled() {
        return this.canceled;
    }

    /**
     * This returns the same flag as isCanceled.
     */
    @Override
    public boolean isStopped() {
        return this.canceled;
    }

    @Override
    public PendingCall getEventListener() {
        return null;
    }
}
