/*
 * Holds a referral feed banner parsed by Gson: its type, guide flag, notification id, picture or
 * video materials and pendant settings. equals, hashCode and toString all use the ten values from
 * fieldValues, so they stay in step. Inherited values such as priority, label and limit are not
 * among those ten, so banners that differ only in them compare equal. bannerType chooses which
 * material list is read when the banner state is reported: 1 means pictures and 2 means videos.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class ReferralFeedBanner extends ConfigDefaults {
    @SerializedName("banner_type")
    public int bannerType;
    /**
     * feedBannerTag has no JSON key annotation, yet it still counts for equality.
     */
    public String feedBannerTag;
    @SerializedName("need_guide")
    public boolean needGuide;
    @SerializedName("notification_id")
    public String notificationId;
    @SerializedName("pictures")
    public List<InfoCardPicture> pictures;
    @SerializedName("videos")
    public List<PopupMaterialVideoInfo> videos;
    @SerializedName("pendant_type")
    public int pendantType;
    @SerializedName("pendant_name")
    public String pendantName;
    @SerializedName("pendant_position")
    public Integer pendantPosition;
    @SerializedName("pendant_extra")
    public String pendantExtra;

    private Object[] fieldValues() {
        // The primitives are boxed so that they fit in the array. Adding a value here also needs
        // one more %s in toString.
        return new Object[]{Integer.valueOf(this.bannerType), this.videos, this.pictures, Boolean.valueOf(this.needGuide), this.notificationId, this.feedBannerTag, Integer.valueOf(this.pendantType), this.pendantName, this.pendantPosition, this.pendantExtra};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralFeedBanner)) {
            return false;
        }
        return StringFormatter.arrayEquals(((ReferralFeedBanner) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format("ReferralFeedBanner:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
