package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper whose data field holds one UriUrlListModel, left null if absent.
 */
public final class UrlModelResponse {
    @SerializedName("data")
    public UriUrlListModel data;
}
