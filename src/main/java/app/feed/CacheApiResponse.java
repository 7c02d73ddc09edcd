/*
 * Gson maps the JSON keys message, code and data onto the public fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

//缓存广告信息Api 响应格式
public final class CacheApiResponse {
    @SerializedName("message")
    public String message;

    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public SortedAdsData data;
}
