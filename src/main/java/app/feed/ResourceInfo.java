package app.feed;

import org.json.JSONObject;

public final class ResourceInfo {

     public JSONObject stats;

     public JSONObject timing;

     public String url;

     /**
      * The byte argument is ignored. stats and timing stay null until a report fills them.
      */
     public ResourceInfo(String url, byte b) {
        this.url = url;
        this.stats = null;
        this.timing = null;
    }

    /**
     * The response headers of a request as its resource info: the headers go into stats as JSON
     * (an empty object for none); url and timing stay null.
     */
    public static ResourceInfo parse(java.util.Map<String, String> headers) {
        ResourceInfo info = new ResourceInfo(null, (byte) 0);
        JSONObject stats = new JSONObject();
        if (headers != null) {
            for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
                // A header without a name (an HTTP status line) is left out.
                if (header.getKey() == null) {
                    continue;
                }
                try {
                    stats.put(header.getKey(), header.getValue());
                } catch (org.json.JSONException ignored) {
                }
            }
        }
        info.stats = stats;
        return info;
    }

}
