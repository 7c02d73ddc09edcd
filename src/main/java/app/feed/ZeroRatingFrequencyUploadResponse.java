package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to reporting a zero rating entrance shown to the user; 0 is success.
 */
public class ZeroRatingFrequencyUploadResponse {
    @SerializedName("status_code")
    public int statusCode;
}
