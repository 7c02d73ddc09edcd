/*
 * Gson holder for a cache lifetime read from "cache_ttl".
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TopFeedInfo implements Serializable {
    @SerializedName("cache_ttl")
    public long cacheTtl;
}
