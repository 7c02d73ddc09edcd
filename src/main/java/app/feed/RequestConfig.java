/*
 * Mutable request settings with defaults: -1 for the code and times, "-1" for deviceId, three
 * retries, and null id, name, summary and url.
 */
package app.feed;

public final class RequestConfig {
    public String extra = "";
    public String hint = "";
    public int requestCode = -1;
    public long startMillis = -1L;
    public long endMillis = -1L;
    public String deviceId = "-1";
    public int retryLimit = 3;
    public String id;
    public String name;
    public String summary;
    public String tag = "";
    public String url;
}
