package okhttp3.ttnet.quic;

import app.feed.ConnectState;
import feed.HostMatcher;
import app.feed.HostStats;
import app.feed.Call;
import app.feed.NetworkHttpClient;
import app.feed.HttpVersion;
import app.feed.HttpCallInterceptor;
import app.feed.HttpInterceptorChain;
import app.feed.NoopEventListener;
import app.feed.RealCall;
import feed.RealInterceptorChain;
import app.feed.HttpClientRequest;
import app.feed.RequestBuilder2;
import app.feed.RequestKey;
import app.feed.HttpClientResponse;
import app.feed.ResponseBuilder;
import app.feed.PooledStreamAllocation;
import feed.StatsEventListener;
import app.feed.TtnetConfig;
import feed.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.connection.ConnectInterceptor;
import okhttp3.internal.http.RetryAndFollowUpInterceptor;

public class TcpRaceConnectCall {
    public final RetryAndFollowUpInterceptor interceptor;
    public final NetworkHttpClient client;
    public final String host;
    public final StatsEventListener eventListener;
    public final HostStats pool;
    public final String[] ips;
    public long startTimeMillis = -1;
    public long dnsTimeMillis = -1;
    public long handshakeTimeMillis = -1;
    public long connectStartMillis = -1;
    /**
     * The state is IDLE until startConnect, CONNECTING once the task is submitted, and CONNECTED
     * or CONNECTFAILED when the task ends.
     */
    public volatile ConnectState state = ConnectState.IDLE;
    /**
     * This stays -1 unless doConnect throws an IOException.
     */
    public int errorCode = -1;
    public long connectCostMillis = -1;

    public TcpRaceConnectCall(NetworkHttpClient client, String host, String[] ips) {
        this.client = client;
        this.pool = new HostStats();
        // The listener is given pool, and this same listener goes to both the allocation and the
        // interceptor chain.
        eventListener = new StatsEventListener(this.pool);


        PooledStreamAllocation r = new PooledStreamAllocation(RetryAndFollowUpInterceptor.L(client,
                RequestKey.fromUrl(
                        "https://" + host)), new NoopEventListener(), null, eventListener,
                ips);

        interceptor = new RetryAndFollowUpInterceptor(this.client, r);
        this.host = host;
        startTimeMillis = System.currentTimeMillis();
        this.ips = ips;
        // When delayTcpRace is zero the connect starts in the constructor; otherwise a caller has
        // to call startConnect.
        if (TtnetConfig.getInstance().delayTcpRace.get() == 0) {
            startConnect();
        }

    }


    /**
     * The interceptors run in order: the retry interceptor, then ConnectInterceptor to set up the
     * connection, then the stub that answers without writing anything to the server.
     */
    private HttpClientResponse doConnect(Call call, HttpClientRequest request) throws IOException {
        List<HttpCallInterceptor> interceptors = new ArrayList<>();
        interceptors.add(interceptor);
        interceptors.add(new ConnectInterceptor(this.client));
        interceptors.add(new BlockCallServerInterceptorForTcpRaceConnect());
        HttpClientResponse response = new RealInterceptorChain(
                interceptors, request, call, eventListener,
                client.unorderedNum, client.enableCacheCertRes,
                client.defaultSettings)
                .proceed(request);
        // cancel sets L. If it was set while the chain ran, the response is closed and the connect
        // counts as failed.
        if (interceptor.L) {
            Utils.closeQuietly(response);
            throw new IOException("");
        }
        // Nothing reads from the connection, so it goes straight back to the pool for later calls.
        interceptor.streamAllocation.release(request);
        return response;
    }

    /**
     * Cancels the race's TCP connect as RealCall.cancel cancels a call: the retry interceptor is
     * marked canceled (doConnect then fails) and its stream allocation is canceled with errorCode
     * (-1 for none), which aborts a connect in progress and gives back the connection held.
     */
    public final void cancel(int errorCode) {
        interceptor.L = true;
        interceptor.streamAllocation.cancel(errorCode);
    }

    public final void startConnect() {
        // The state becomes CONNECTING before the task is submitted, so it leaves IDLE even while
        // the task is still waiting in the pool.
        state = ConnectState.CONNECTING;
        client.threadPool.getExecutor().submit(() -> {
            long timeMillis = System.currentTimeMillis();
            connectStartMillis = timeMillis;
            String url = "https://"+host;
            RequestBuilder2 b = new RequestBuilder2();
            b.url(url);
            HttpClientRequest request = b.build();
            RealCall call = RealCall.newRealCall(client, request, false);
            // The result stays null only when something other than an IOException escapes
            // doConnect; the state then stays CONNECTING, but the cost is still recorded.
            ConnectState result = null;
            try {
                doConnect(call, request);
                result = ConnectState.CONNECTED;
            } catch (IOException e) {
                result = ConnectState.CONNECTFAILED;
                // The error code is taken from the exception by HostMatcher.errorCodeOf, with true
                // passed as its second argument.
                errorCode = HostMatcher.errorCodeOf(e, true);
                e.printStackTrace();
            } finally {
                // The cost is measured from when the task starts, not from submit, so time spent
                // waiting in the pool queue is not counted.
                connectCostMillis = System.currentTimeMillis() - timeMillis;
                if (result != null) {
                    state = result;
                }
            }
        });
    }

    /**
     * The stub never calls proceed. It returns a fixed HTTP_2 200 response with an empty body and
     * the message "tcp connect success!", so the chain stops once the connection exists.
     */
    public static final class BlockCallServerInterceptorForTcpRaceConnect implements HttpCallInterceptor {

        @Override
        public final HttpClientResponse intercept(HttpInterceptorChain chain) {
            ResponseBuilder builder = new ResponseBuilder();
            builder.request = chain.request();
            builder.protocol = HttpVersion.HTTP_2;
            builder.message = "tcp connect success!";
            builder.code = 200;
            builder.body = Utils.EMPTY_RESPONSE_BODY;
            return builder.build();
        }
    }

}
