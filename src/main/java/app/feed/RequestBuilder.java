package app.feed;

import java.util.List;
import java.util.Map;

/** The parts of one tracking request before it is sent; RequestInput takes them over. */
public class RequestBuilder {
    public String url;
    public String method = "GET";
    public Map<String, List<String>> headers;
    public TrackingEvent event;
    /** Query parameters of a passport request. */
    public Map<String, String> params;

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public RequestInput build() {
        return new RequestInput(this);
    }
}
