package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped popup of a referral banner video: its button, background colour, subtitle, and two
 * images and two title pairs, each with default, success and fail variants.
 */
public final class SectionContent {
    @SerializedName("button")
    public FeedButton button;
    @SerializedName("background_color")
    public String backgroundColor;
    @SerializedName("sub_title")
    public Title subTitle;
    @SerializedName("first_image")
    public Image firstImage;
    @SerializedName("second_image")
    public Image secondImage;
    @SerializedName("first_main_title")
    public MainTitle firstMainTitle;
    @SerializedName("first_highlight_title")
    public MainTitle firstHighlightTitle;
    @SerializedName("second_main_title")
    public MainTitle secondMainTitle;
    @SerializedName("second_highlight_title")
    public MainTitle secondHighlightTitle;
}
