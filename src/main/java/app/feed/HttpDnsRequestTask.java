/*
 * Sends one HTTPS query for a list of hosts to the configured HTTP DNS server and parses the JSON
 * reply into a DnsResponse. The reply may hold a dns array of host records sharing a top-level
 * cip, or be a single host record. A non-empty reported client IP is published to
 * DnsServerHolder.server. The task then hands itself to an HttpDnsResultTask on the HTTPDNS_IO
 * executor, carrying requestTime and startTime to the callback.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpDnsRequestTask extends TimedTask {
    public final DnsRequestCallback callback;
    public final DnsResolverSettings netEnvironment;
    public final boolean staleAllowed;
    public final long requestTime;
    public final CacheState reason;
    public long startTime;
    public final List<String> hosts;
    public final boolean expiredAllowed;
    public final DnsCache cache;
    /**
     * Filled by run and read later by HttpDnsResultTask on another executor.
     */
    public final DnsResponse response = new DnsResponse();

    public HttpDnsRequestTask(List<String> hosts, boolean staleAllowed, boolean expiredAllowed, DnsRequestCallback callback, long requestTime, DnsResolverSettings config, DnsCache cache, CacheState reason) {
        this.hosts = hosts;
        this.staleAllowed = staleAllowed;
        this.expiredAllowed = expiredAllowed;
        this.callback = callback;
        this.requestTime = requestTime;
        this.netEnvironment = config;
        this.cache = cache;
        this.reason = reason;
    }

    /**
     * Adds the record only if it has a host and at least one IPv4 or IPv6 address; strings that
     * are neither kind are dropped. The response client IP is overwritten on each call, so the
     * last parsed record decides it.
     */
    private void parseRecord(JSONObject json, String clientIp) {
        if (json != null) {
            ResolvedHostRecord dnsRecord2 = new ResolvedHostRecord();
            dnsRecord2.host = json.optString("host");
            dnsRecord2.ttl = json.optInt("ttl");
            JSONArray ips = json.optJSONArray("ips");
            if (ips != null) {
                for (int i = 0; i < ips.length(); i++) {
                    String ip = ips.optString(i);
                    if (IpAddressUtils.isIpv6(ip)) {
                        dnsRecord2.ipv6Addresses.add(ip);
                    } else if (IpAddressUtils.isIpv4(ip)) {
                        dnsRecord2.ipv4Addresses.add(ip);
                    }
                }
            }
            if (dnsRecord2.isUsable()) {
                this.response.records.add(dnsRecord2);
            }
            // An empty clientIp falls back to the record's own cip.
            if (TextUtils.isEmpty(clientIp)) {
                clientIp = json.optString("cip");
            }
            this.response.clientIp = clientIp;
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        String hostList;
        this.startTime = SystemClock.elapsedRealtime();
        // f is 1 when the IPv6 probe has not found a usable address, else 0.
        int i = !Ipv6ProbeTask.ipv6Available.get() ? 1 : 0;
        StringBuilder url = new StringBuilder().append("https://").append(this.netEnvironment.httpDnsHost).append("/q?host=");
        if (this.hosts == null) {
            hostList = null;
        } else {
            StringBuilder sb = new StringBuilder();
            // Joins hosts with commas, e.g. [a.com, b.com] gives a.com,b.com.
            for (int index = 0; index < this.hosts.size(); index++) {
                sb.append(this.hosts.get(index));
                if (index != this.hosts.size() - 1) {
                    sb.append(',');
                }
            }
            hostList = sb.toString();
        }
        Pair<Integer, String> fetch = HttpUtils.fetch(url.append(hostList).append("&aid=").append(this.netEnvironment.appEnvironment.getAid()).append("&okhttp_version=1&p=android&source=tt-ok&f=").append(i).append("&reason=").append(this.reason.code).toString());
        this.response.status = (Integer) fetch.first;
        // Both flags come from the constructor, not from the reply.
        this.response.expired = this.expiredAllowed;
        this.response.stale = this.staleAllowed;
        String body = (String) fetch.second;
        try {
            if (!TextUtils.isEmpty(body)) {
                JSONObject json = new JSONObject(body);
                String clientIp = json.optString("cip");
                JSONArray dnsArray = json.optJSONArray("dns");
                if (dnsArray != null) {
                    for (int index = 0; index < dnsArray.length(); index++) {
                        parseRecord(dnsArray.optJSONObject(index), clientIp);
                    }
                } else {
                    parseRecord(json, "");
                }
            }
        } catch (JSONException e) {
        }
        if (!TextUtils.isEmpty(this.response.clientIp)) {
            DnsServerHolder.server = this.response.clientIp;
        }
        // Scheduled even when the fetch failed, so the callback still runs.
        ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_IO).schedule2(new HttpDnsResultTask(this));
    }
}
