package app.feed;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.bullet.module.base.SparkBooleanTypeAdapter;

/**
 * Gson model of Lynx landing page parameters, each field bound to its JSON key by SerializedName.
 * The landing page flag is read through SparkBooleanTypeAdapter, and the channel name getter turns
 * null into "".
 */
public final class LynxPageParams extends BaseModel {

    @SerializedName("bundle_render_type")
    public String renderType;

    @SerializedName("bundle_lynx_landing_style")
    public Integer landingStyle = null;

    @SerializedName("bundle_native_site_ad_info")
    public String nativeSiteAdInfo = null;

    @SerializedName("bundle_native_site_app_data")
    public String nativeSiteAppData = null;

    @JsonAdapter(SparkBooleanTypeAdapter.class)
    @SerializedName("is_lynx_landing_page")
    public Boolean isLynxLandingPage = false;

    @SerializedName("lynx_channel_name")
    public String lynxChannelName = null;

    public final String getLynxChannelName() {
        String str = this.lynxChannelName;
        // Callers get "" rather than null when "lynx_channel_name" is absent.
        return str == null ? "" : str;
    }
}
