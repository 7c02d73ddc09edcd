/*
 * Gson model of task parameters: per-platform package urls under package, and an integer list
 * under params.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class AdTaskParams implements Serializable {
    @SerializedName("package")
    public AdPlatformUrls packageInfo;
    @SerializedName("params")
    public List<Integer> params;
}
