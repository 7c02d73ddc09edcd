/*
 * Gson holder pairing top-feed info with a numeric content type code.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopFeedData implements Serializable {

    @SerializedName("top_feed_info")
    public TopFeedInfo topFeedInfo;

    @SerializedName("content_type")
    public long contentType;

}
