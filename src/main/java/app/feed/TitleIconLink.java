/*
 * Gson holder for an icon, a title and a link; note the JSON key is "schema_url".
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class TitleIconLink implements Serializable {

    @SerializedName("icon_url")
    public UrlModel iconUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("schema_url")
    public String schemaUrl;

}
