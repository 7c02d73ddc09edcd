package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * One picture of a referral feed banner, as the server sends it.
 */
public final class BannerPicture {
    @SerializedName("material_id")
    public String materialId;
    /** How many passing checks it takes before the panel shows. */
    @SerializedName("multi_show_count")
    public int multiShowCount;
    @SerializedName("background_image")
    public String backgroundImage;
    @SerializedName("sub_title")
    public Title subTitle;
    @SerializedName("button")
    public FeedButton button;
    @SerializedName("middle_image")
    public Image middleImage;
    @SerializedName("title")
    public MainTitle title;
    @SerializedName("highlight_title")
    public MainTitle highlightTitle;
}
