package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to connecting the phone number to zero rating; 0 is success.
 */
public class ZeroRatingConnectResponse {
    @SerializedName("status_code")
    public int statusCode;
}
