/*
 * Gson model pairing a uri with its url_list of strings.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UriUrlListModel {
    @SerializedName("uri")
    public String uri;
    @SerializedName("url_list")
    public List<String> urlList;
}
