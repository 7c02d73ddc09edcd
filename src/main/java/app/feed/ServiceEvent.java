package app.feed;

import org.json.JSONObject;

/**
 * One service event; each field becomes one key of the report JSON that the reporter builds.
 */
public final class ServiceEvent {

    public String threadName;
    public long crashTime;
    public String service;
    public int status;
    public JSONObject category;
    public JSONObject metric;

    public ServiceEvent(String threadName, long crashTime, String service, int status, JSONObject category, JSONObject metric) {
        this.threadName = threadName;
        this.crashTime = crashTime;
        this.service = service;
        this.status = status;
        this.category = category;
        this.metric = metric;
    }
}
