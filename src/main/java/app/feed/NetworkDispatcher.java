/*
 * Channel lifecycle: initComponents builds the settings, the request executor over the registry's
 * interceptors and the event store. It must run first, because the other methods use those fields.
 * restoreFromCache applies a cached config. processEvent filters a new event's URLs, then submits
 * them or stores the event when offline. flushPending and flushAll replay stored events.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The "c2s" channel. It sends each URL of a UrlTrackingEvent as a GET through the executor, or stores the
 * event when offline.
 */
public final class NetworkDispatcher extends EventChannel<ChannelSettings> {
    /**
     * The interceptors also read this through their owner, for the timeout, URL rewriting and
     * no-redirect hosts.
     */
    public ChannelSettings requestState;
    /**
     * Store for events that wait for a retry; events are saved, loaded, updated and removed here.
     */
    public EventStore dispatcher;
    public RequestExecutor executor;
    public InterceptorRegistry config;

    /**
     * Only the registry is kept here; initComponents builds the components later.
     */
    public NetworkDispatcher(InterceptorRegistry config, byte interceptor) {
        this.config = config;
    }

    @Override
    public final String getChannelName() {
        return "c2s";
    }

    /**
     * Looks up the config cached under the channel name. A missing map is created empty, so the
     * lookup then finds nothing. A config that is found updates the settings and reconfigures the
     * store.
     */
    @Override
    public final void restoreFromCache() {
        ConfigCache miscManager = SdkContext.getInstance().configCache;
        if (miscManager != null) {
            String restoreName = getChannelName();
            if (!TextUtils.isEmpty(restoreName)) {
                if (miscManager.configs == null) {
                    miscManager.configs = new HashMap<>();
                }
                JSONObject jo = miscManager.configs.get(restoreName);
                if (jo != null) {
                    this.requestState.update(jo);
                    this.dispatcher.configure(this.requestState.storeConfig);
                    return;
                }
            }
        }
    }

    @Override
    public final void initComponents() {
        ChannelOptions config = new ChannelOptions();
        config.enabled = this.config.enabled;
        config.feature = this.config.config;
        this.requestState = new ChannelSettings(config, (byte) 0);
        List<NetworkInterceptor> interceptors = this.config.interceptors;
        this.executor = new RequestExecutor(this, interceptors);
        this.dispatcher = new ChannelEventStore(this);
    }

    @Override
    public final void processEvent(View view, TrackingEvent event) {
        boolean flag;
        if (!(event instanceof UrlTrackingEvent)) return;
        if (!this.requestState.active) return;
        UrlTrackingEvent type = (UrlTrackingEvent) event;
        List<String> urls = type.urls;
        if (urls == null) return;
        // Only non-empty http(s) URLs are kept.
        ArrayList<String> toRemove = new ArrayList<>();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    flag = true;
                } else {
                    flag = false;
                }
                if (flag) {
                    continue;
                }
            }
            toRemove.add(url);
        }
        urls.removeAll(toRemove);
        if (urls.isEmpty()) return;
        type.urls = urls;
        NetworkProbe.probe();
        NetworkState.instance.refresh();
        SdkEnvironment.check();
        // When offline, the event is stored with one more retry only if queueWhenOffline is set;
        // otherwise it is dropped.
        if (!NetworkState.instance.isConnected()) {
            if (this.requestState.queueWhenOffline) {
                type.retryCount++;
                this.dispatcher.save(type);
            }
            return;
        }
        dispatchRequest(type, false);
    }

    /**
     * Passes false, so every stored event is considered.
     */
    @Override
    public final void flushPending() {
        processQueue(false);
    }

    /**
     * Passes true, so only stored events marked urgent are replayed.
     */
    @Override
    public final void flushAll() {
        processQueue(true);
    }

    private void processQueue(boolean urgentOnly) {
        if (!this.requestState.active) return;
        List<UrlTrackingEvent> events = this.dispatcher.loadAll();
        if (events == null || events.isEmpty()) return;
        NetworkProbe.probe();
        NetworkState.instance.refresh();
        SdkEnvironment.check();
        // Once one event has been re-queued, the remaining ones are re-queued as well.
        boolean hasRequeued = false;
        for (UrlTrackingEvent pendingEvent : events) {
            if (urgentOnly && !pendingEvent.urgent) {
                continue;
            }
            // Connectivity is checked for each event. If the link is up for A but down at B, A is
            // sent, while B and C each get one more retry and are updated in the store, even if
            // the link comes back.
            if (!hasRequeued && NetworkState.instance.isConnected()) {
                dispatchRequest(pendingEvent, true);
                continue;
            }
            pendingEvent.retryCount++;
            this.dispatcher.update(pendingEvent);
            hasRequeued = true;
        }
    }

    /**
     * A replayed or expired event is removed from the store first. An unexpired event sends one
     * GET per URL, each tied to the event and submitted to the executor's worker. An expired event
     * goes to EventCallbacks.onEventExpired instead.
     */
    private void dispatchRequest(UrlTrackingEvent event, boolean requeue) {
        List<String> urls = event.urls;
        if (requeue || event.isExpired()) {
            this.dispatcher.remove(event);
        }
        if (!event.isExpired()) {
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                SystemClock.uptimeMillis();
                RequestExecutor executor = this.executor;
                RequestBuilder miscRequest = new RequestBuilder();
                miscRequest.url = url;
                miscRequest.method = "GET";
                miscRequest.event = event;
                RequestInput request = new RequestInput(miscRequest);
                executor.worker.submit(request);
                SystemClock.uptimeMillis();
            }
        } else {
            EventCallbacks.onEventExpired(event);
        }
    }
}
