package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The carrier's answer to the phone number lookup of zero rating: the number, encrypted.
 */
public class ZeroRatingFetchMsisdnResponse {
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("tt_encrypted_msisdn")
    public String ttEncryptedMsisdn;
}
