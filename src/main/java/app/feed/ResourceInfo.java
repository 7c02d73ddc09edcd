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

}
