/*
 * Sends one HTTP request over QUIC as the last step of a QuicInterceptorChain and turns the QUIC
 * reply into an ordinary HttpClientResponse. It first gathers the IPs of direct routes from the
 * pending request's route selector as backup addresses and copies the request body into memory. It
 * then adds x-tt-* control headers taken from TtnetConfig and the pending request's connect mode,
 * and drops connection-level and pseudo headers. The call runs synchronously on the QUIC engine's
 * context. The reply's headers, status and body stream are rebuilt into a response, and two pieces
 * of shared state are updated: QuicManager's known-host list and, when the server names a target
 * IP, a route stored on the pending request.
 */
package okhttp3.ttnet.quic;

import app.feed.AltSvcManager;
import app.feed.OkioBuffer;
import app.feed.RealBufferedSource;
import okio.ByteString;
import app.feed.CallEventListener;
import feed.CancelFlagCallback;
import app.feed.ConnectMode;
import app.feed.ConnectionType;
import app.feed.ErrorException;
import app.feed.HeaderUtils;
import app.feed.Headers;
import app.feed.HeadersBuilder;
import app.feed.HostKey;
import app.feed.ConnectRoute;
import app.feed.HttpVersion;
import app.feed.HttpCallInterceptor;
import app.feed.HttpInterceptorChain;
import app.feed.PendingRequest;
import app.feed.QuicCall;
import app.feed.QuicClientWrapper;
import app.feed.QuicCallStatusException;
import app.feed.QuicIOException;
import feed.QuicInterceptorChain;
import app.feed.QuicManager;
import app.feed.QuicRequest;
import app.feed.QuicRequestBuilder;
import app.feed.QuicResponse;
import app.feed.ConnectionPoolAddress;
import app.feed.HttpClientRequest;
import app.feed.RequestKey;
import app.feed.RequestKind;
import app.feed.RequestTimingTracker;
import app.feed.HttpClientResponse;
import app.feed.RealResponseBody;
import app.feed.ResponseBuilder;
import app.feed.SettingsConfig;
import app.feed.Source;
import feed.Sources;
import app.feed.TtnetConfig;
import feed.Utils;

import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** This is the last interceptor in the chain. It makes a request over the network. */
public final class QuicCallServerInterceptor implements HttpCallInterceptor {

    /**
     * Names here are lower case because they are matched against lower-cased request header names,
     * so these connection-level headers and HTTP/2-style pseudo headers never reach the QUIC
     * header map.
     */
    public static final List<String> SKIPPED_HEADERS =
            Utils.immutableList(new String[]{
                    "connection",
                    "host",
                    "keep-alive",
                    "proxy-connection",
                    "te",
                    "transfer-encoding",
                    "encoding",
                    "upgrade",
                    ":method",
                    ":path",
                    ":scheme",
                    ":authority"});

    @Override
    public final HttpClientResponse intercept(HttpInterceptorChain chain) throws IOException {
        // This interceptor works only inside a QuicInterceptorChain; any other chain type fails
        // here with ClassCastException.
        QuicInterceptorChain realChain = (QuicInterceptorChain) chain;

        // This is taken before any header or body work, so the time spent building the request is
        // counted in sentRequestAtMillis.
        long requestSentAt = System.currentTimeMillis();

        final QuicClientWrapper quicClient = QuicManager.getInstance().engine;

        PendingRequest pendingRequest = realChain.streamAllocation;

        // Null routes are skipped, and only DIRECT routes add their IP address as text; a route
        // through a proxy adds nothing.
        List<ConnectRoute> backupRoutes = pendingRequest.responseHandler.routeSelector().routes();
        ArrayList<String> addresses = new ArrayList<>();
        for (ConnectRoute route : backupRoutes) {
            if (route == null) {
                continue;
            }
            if (route.proxy.type() == Proxy.Type.DIRECT) {
                String address = route.socketAddress.getAddress().getHostAddress();
                addresses.add(address);
            }
        }

        // If routes exist but none is direct, the call fails before anything is sent. An empty
        // route list passes, and the QUIC call then gets no backup IPs.
        if (!backupRoutes.isEmpty() && addresses.isEmpty()) {
            throw new QuicIOException();
        }

        // 1. Write request.
        // 1.1 Prepare headers.
        HttpClientRequest request = chain.request();
        // The whole body is read into memory here, so a body is fully consumed before the call
        // starts. Without a body the byte array given to the QUIC request is empty.
        OkioBuffer bodyBuffer = new OkioBuffer();
        if (request.body != null) {
            request.body.writeTo(bodyBuffer);
        }

        HeadersBuilder builder = request.headers.newBuilder();
        TtnetConfig cfg = TtnetConfig.getInstance();
        // The ping timeout header needs three things: QUIC enabled, a non-empty host, and
        // host:port (for example "example.com:443") listed in pingKeepaliveHosts. The per-host
        // setting wins over the default, and zero or a negative value adds nothing.
        if (cfg.quicEnabled.get()) {
            if (request.key != null && !TextUtils.isEmpty(request.key.host)) {
                String serverName = request.key.host + ":" + request.key.port;
                if (cfg.pingKeepaliveHosts.contains(serverName)) {
                    SettingsConfig settings = cfg.hostConfigs.get(request.key.host);
                    int pingTimeout =
                            settings != null ? settings.timeoutSeconds : cfg.defaultConfig.timeoutSeconds;
                    if (pingTimeout > 0) {
                        builder.add("x-tt-ping-timeout", String.valueOf(pingTimeout));
                    }
                }
            }
        }

        // Retry interval
        builder.add("x-tt-retry-interval", String.valueOf(TtnetConfig.getInstance().connectRetryInterval.get()));

        // Handshake timeout
        TtnetConfig config = TtnetConfig.getInstance();
        // The per-request settings are used, or the defaults when there are none. The header is
        // sent only for a positive value other than 10: for example, 10 or 0 adds nothing, while
        // 15 adds x-tt-hs-timeout: 15.
        SettingsConfig host = config.settingsFor(request);
        int hstimeout = host != null ?
                host.maxConnections : config.defaultConfig.maxConnections;

        if (hstimeout > 0 && hstimeout != 10) {
            builder.add("x-tt-hs-timeout", String.valueOf(hstimeout));
        }

        // Handshake idle timeout
        TtnetConfig config1 = TtnetConfig.getInstance();
        SettingsConfig host1 = config1.settingsFor(request);
        int idutimeout = host1 != null ?
                host1.maxRetries : config1.defaultConfig.maxRetries;

        // Same rule as the handshake timeout above, but with 5 as the value that is left out. For
        // example, 5 adds nothing and 8 adds x-tt-hs-idle-timeout: 8.
        if (idutimeout > 0 && idutimeout != 5) {
            builder.add("x-tt-hs-idle-timeout", String.valueOf(idutimeout));
        }

        int retryTimes = TtnetConfig.getInstance().connectRetryTimes.get();
        // FALLBACK and PRECONNECT send the configured retry count as it is, even 0, and always
        // bypass; PRECONNECT also marks the request as a preconnect. Any other mode sends at least
        // 1 (a config of 0 becomes 1) and bypasses only when the pending request has its
        // preconnect flag set.
        if (pendingRequest.mode == ConnectMode.FALLBACK) {
            builder.add("x-tt-bypass-hsl", "1");
            builder.add("x-tt-retry-count", String.valueOf(retryTimes));
        } else if (pendingRequest.mode == ConnectMode.PRECONNECT) {
            builder.add("x-tt-bypass-hsl", "1");
            builder.add("x-tt-is-preconnect", "1");
            builder.add("x-tt-retry-count", String.valueOf(retryTimes));
        } else {
            builder.add("x-tt-retry-count", String.valueOf(retryTimes > 0 ? retryTimes : 1));
            if (pendingRequest.preconnect) {
                builder.add("x-tt-bypass-hsl", "1");
            }
        }

        // This header is always present, holding the text form of the configured value.
        builder.add("x-tt-destroy-when-failed",
                String.valueOf(TtnetConfig.getInstance().destroyWhenFailed.get()));

        if (TtnetConfig.getInstance().enable10Af.get()) {
            builder.add("x-tt-10-af", "1");
        }

        if (TtnetConfig.getInstance().unorderedNum.get() > 0) {
            builder.add("x-tt-unordered-num", String.valueOf(TtnetConfig.getInstance().unorderedNum.get()));
        }

        if (TtnetConfig.getInstance().enableCacheCertRes.get()) {
            builder.add("x-tt-cache-cert-res", "1");
        }
        Headers headers = new Headers(builder);

        // 1.2 Filter out some headers.
        HashMap<String, List<String>> map = new HashMap<>();

        // namesAndValues stores names at even indexes and values at odd ones, so i counts header
        // pairs. Names are lower-cased with Locale.US so matching does not depend on the device
        // locale. A name that appears more than once is put again under the same key, so the map
        // keeps one entry per name.
        for (int i = 0, size = headers.namesAndValues.length / 2; i < size; i++) {
            final String name =
                    ByteString.encodeUtf8(
                            headers.namesAndValues[i * 2].toLowerCase(Locale.US))
                            .utf8();
            if (SKIPPED_HEADERS.contains(name)) {
                continue; // Drop skipped headers.
            }
            map.put(name, headers.values(name));
        }

        // 1.3 Fire request headers
        final CallEventListener eventListener = realChain.eventListener;
        // Its completed flag is set only after the response has been built and the events have
        // fired, so if anything throws before then it stays unset.
        final CancelFlagCallback cfCallback =
                new CancelFlagCallback(eventListener, realChain.connection());

        QuicRequestBuilder params = new QuicRequestBuilder();
        params.url = request.key.toString();
        params.method = request.method;
        params.headers = map;
        // readByteArray drains the buffer that was filled from the request body above.
        params.body = bodyBuffer.readByteArray();
        params.backupIps = addresses;
        params.host = pendingRequest.host;
        params.callback = cfCallback;

        QuicRequest quicRequest = new QuicRequest(params);
        QuicCall call = quicClient.quicContext.newCall(quicRequest);
        // Storing the QUIC call on the pending request lets QuicRetryAndFollowUpInterceptor cancel
        // it before a follow-up is sent.
        pendingRequest.call = call;

        // 2. Read response.

        RequestTimingTracker tracer = realChain.tracer;
        // The request phase is marked ended just before execute, and the response phase is marked
        // started just after it returns.
        if (tracer != null) {
            tracer.recordEnd(
                    this,
                    RequestKind.REQUEST,
                    ConnectionType.QUIC);
        }
        eventListener.onConnectionReleased(realChain.connection());
        QuicResponse lResponse;
        // onCallStart runs in finally, so it fires whether execute returns or throws.
        // QuicCallStatusException is rethrown as ErrorException keeping only its code; other IOExceptions
        // pass through unchanged.
        try {
            lResponse = call.execute();
        } catch (QuicCallStatusException exception) {
            throw (new ErrorException(exception.statusCode));
        } finally {
            eventListener.onCallStart();
        }

        if (tracer != null) {
            tracer.recordStart(
                    this,
                    RequestKind.RESPONSE,
                    ConnectionType.QUIC);
        }

        // Remember the host, keeping at most about 100 entries.
        QuicManager manager = QuicManager.getInstance();
        RequestKey key = request.key;
        // The size check runs before the add. At 101 entries the oldest (index 0) is dropped and
        // the new host brings the list back to 101, so the list never goes past 101 and stays in
        // insertion order. A host already present is not added again; it keeps its place, but the
        // oldest entry may still have been dropped.
        if (manager.knownHosts.size() > 100) {
            manager.knownHosts.remove(0);
        }
        HostKey hostKey = new HostKey(key.scheme, key.host, key.port);
        if (!manager.knownHosts.contains(hostKey)) {
            manager.knownHosts.add(hostKey);
        }

        HeadersBuilder progressiveHeadersBuilder = new HeadersBuilder();
        Map<String, List<String>> responseHeaders = lResponse.headers;
        // A null header map, empty names, null value lists and empty values are all skipped, so a
        // header whose values are all empty disappears from the response.
        if (responseHeaders != null) {
            for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
                String name = entry.getKey();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                List<String> values = entry.getValue();
                if (values == null) {
                    continue;
                }
                for (final String value : values) {
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    progressiveHeadersBuilder.add(name, value);
                }
            }
        }

        Headers progressiveHeaders = new Headers(progressiveHeadersBuilder);
        String contentType = progressiveHeaders.get("Content-Type");
        long contentLength = HeaderUtils.contentLength(progressiveHeaders);

        // The QUIC body is only wrapped here, not read. Whoever gets the response must consume or
        // close its body.
        Source is = Sources.source(lResponse.body);

        RealResponseBody body = new RealResponseBody(contentType,
                contentLength, new RealBufferedSource(is));

        AltSvcManager.getInstance();

        // Extract target IP address from result headers.
        String targetIp = progressiveHeaders.get("x-tt-target-ip");
        // When the server reports the IP it used, a direct route to that IP on the original URL's
        // port is stored in the pending request's callback field. The retry interceptor passes
        // that field to its follow-up logic. A value that cannot be resolved is only printed, and
        // no route is stored.
        if (!TextUtils.isEmpty(targetIp)) {
            try {
                InetAddress byName = InetAddress.getByName(targetIp);
                ConnectionPoolAddress address = pendingRequest.request;
                Proxy proxy = Proxy.NO_PROXY;
                int port = pendingRequest.request.url.port;
                InetSocketAddress socketAddress = new InetSocketAddress(byName, port);
                pendingRequest.callback = new ConnectRoute(address, proxy, socketAddress);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }

        ResponseBuilder progressiveResponse = new ResponseBuilder();
        progressiveResponse.protocol = HttpVersion.QUIC;
        progressiveResponse.code = lResponse.status;
        // The status number is also used as the message text; for example, 200 gives the message
        // "200".
        progressiveResponse.message = String.valueOf(lResponse.status);
        progressiveResponse.headers(progressiveHeaders);
        progressiveResponse.sentRequestAtMillis = requestSentAt;
        progressiveResponse.receivedResponseAtMillis = System.currentTimeMillis();
        progressiveResponse.request = request;
        progressiveResponse.body = body;
        HttpClientResponse response = progressiveResponse.build();
        // Both events fire before the 204/205 check below, so a call that then fails with
        // ProtocolException has already reported callEnd.
        eventListener.responseReceived(chain.connection(), response);
        eventListener.callEnd(chain.connection());
        cfCallback.completed.set(true);

        int code = lResponse.status;

        // A 204 or 205 response must not declare a body. A positive length from the headers fails
        // the call, while a length of 0 or less passes.
        if ((code == 204 || code == 205) && response.body.contentLength() > 0) {
            throw new ProtocolException("");
        }

        return response;
    }
}
