package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a referral feed banner, as the server sends it.
 */
public final class BannerVideo {
    @SerializedName("material_id")
    public String materialId;
    /** How many passing checks it takes before the panel shows. */
    @SerializedName("multi_show_count")
    public int multiShowCount;
    @SerializedName("video_cover")
    public String videoCover;
    @SerializedName("popup_view")
    public SectionContent popupView;
}
