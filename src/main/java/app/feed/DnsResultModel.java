/*
 * Gson holder for the "dns_result" string list.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DnsResultModel {
    @SerializedName("dns_result")
    public List<String> dnsResults;
}
