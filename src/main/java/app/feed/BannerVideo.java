package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a referral feed banner, as the server sends it.
 */
public final class BannerVideo {
    @SerializedName("material_id")
    public String materialId;
    @SerializedName("video_cover")
    public String videoCover;
    @SerializedName("popup_view")
    public SectionContent popupView;
}
