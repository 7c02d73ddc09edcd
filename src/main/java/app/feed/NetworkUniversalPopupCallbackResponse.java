package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The server's answer to a universal popup approval; status 0 means it was taken. */
public final class NetworkUniversalPopupCallbackResponse implements Serializable {
    @SerializedName("status_code")
    public int statusCode;
}
