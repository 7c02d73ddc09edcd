/*
 * A background task that refreshes server domain settings for a ServerConfigLoader and reports the
 * outcome as messages on the loader's handler. With forceRefresh set, it first requires a non-zero
 * device_id in the query string returned for the get_domains URL of the first domain host. If none
 * is found, it posts message 104 after five seconds and stops. Otherwise it requests domains for
 * the channel, falls back to PORTRETRY, and queues message 103 for the next cycle.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class DomainUpdateTask extends BaseTask {

    public ServerConfigLoader manager;
    public ServerType channel;
    public boolean forceRefresh;

    public DomainUpdateTask(ServerConfigLoader manager, ServerType type, boolean forceBootstrap) {
        super((byte) 0);
        this.manager = manager;
        this.channel = type;
        this.forceRefresh = forceBootstrap;
    }

    @Override
    public final void run() {
        ServerConfigLoader manager = this.manager;
        ServerType channel = this.channel;
        boolean forceRefresh = this.forceRefresh;
        // When domain updating is disabled the task returns at once and leaves the updating flag
        // untouched.
        if (!ServerConfigLoader.isDomainUpdateEnabled()) {
            return;
        }
        manager.resetState();
        // When checkRunning reports true, the updating flag is cleared and nothing is requested.
        if (manager.checkRunning(false)) {
            manager.updating.set(false);
            return;
        }
        if (forceRefresh) {
            boolean hasDeviceId = false;
            boolean domainsAvailable = ServerConfigLoader.getDomainHosts() != null && ServerConfigLoader.getDomainHosts().length > 0;
            if (domainsAvailable) {
                String host = ServerConfigLoader.getDomainHosts()[0];
                if (!TextUtils.isEmpty(host)) {
                    String url = "https://" + host + "/get_domains/v5/";
                    // create may hand back the URL unchanged, and only a different string is
                    // parsed for device_id values. Example: a string ending
                    // ?device_id=0&device_id=42 sets hasDeviceId on 42, while device_id=0 alone
                    // leaves it false.
                    String body = CookieManagerInit.create(url);
                    boolean bodyMatchesUrl = url.equals(body);
                    if (!bodyMatchesUrl) {
                        LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
                        try {
                            // A parse exception is swallowed and counts as having no device id.
                            UrlUtils.parseUrlWithValueList(body, params);
                            if (params.containsKey("device_id")) {
                                List<String> devIds = params.get("device_id");
                                if (devIds != null) {
                                    Iterator<String> iter = devIds.iterator();
                                    while (iter.hasNext()) {
                                        if (!iter.next().equals("0")) {
                                            hasDeviceId = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception catchedException) {
                        }
                    }
                }
            }
            // Without a non-zero device id, retry later
            if (!hasDeviceId) {
                // This branch is also reached when there is no domain host or the first host is
                // empty, because hasDeviceId stays false.
                manager.handler.sendEmptyMessageDelayed(104, 5000L);
                manager.updating.set(false);
                return;
            }
        }
        // The PORTRETRY request runs only if the channel request returns false. Success of either
        // request posts 101; failure of both posts 102.
        int messageType = DomainConfigRequester.getInstance().requestDomains(manager.context, true, channel, manager.configListener)
                || DomainConfigRequester.getInstance().requestDomains(manager.context, false, ServerType.PORTRETRY, manager.configListener) ? 101
                : 102;
        manager.handler.sendEmptyMessage(messageType);
        manager.handler.removeMessages(103);
        // Any pending 103 is removed first, so this handler holds at most one. The delay is
        // retryInterval in seconds; for example, 300 gives 300000 ms.
        manager.handler.sendEmptyMessageDelayed(103, manager.retryInterval.get() * 1000L);
    }
}
