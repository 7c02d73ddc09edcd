package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * One picture of a referral feed banner, as the server sends it.
 */
public final class BannerPicture {
    @SerializedName("material_id")
    public String materialId;
}
