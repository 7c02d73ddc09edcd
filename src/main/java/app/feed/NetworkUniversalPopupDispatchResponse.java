package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The server's answer to a universal popup fetch: its status, the popups and the msc config. */
public final class NetworkUniversalPopupDispatchResponse implements Serializable {
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("popup_responses")
    public List<NetworkPopupResponse> popupResponses;
    @SerializedName("msc_config")
    public String mscConfig;
}
