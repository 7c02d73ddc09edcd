package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to polling the zero rating state: whether free data is active.
 */
public class ZeroRatingPollingResponse {
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("active")
    public boolean active;
}
