/*
 * Callback that receives the finished HTTP DNS lookup result.
 */
package app.feed;

public interface HttpDnsListener {
    void onHttpDnsCompleted(HttpDnsLookupResult response);
}
