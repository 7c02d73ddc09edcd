/*
 * Gson model of two urls keyed by platform: Android and iOS.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AdPlatformUrls implements Serializable{
    @SerializedName("Android")
    public String androidUrl;
    @SerializedName("iOS")
    public String iosUrl;
}
