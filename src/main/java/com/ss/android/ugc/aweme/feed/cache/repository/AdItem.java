package com.ss.android.ugc.aweme.feed.cache.repository;

import com.google.gson.annotations.SerializedName;

/**
 * The ad details of a cached top-feed video as sent for calibration: the ad and creative ids,
 * the charge type, the top-feed content type and the advertiser id.
 */
public class AdItem {
    @SerializedName("ad_id")
    public final Long adId;

    @SerializedName("creative_id")
    public final Long creativeId;

    @SerializedName("charge_type")
    public final Integer chargeType;

    @SerializedName("top_feed_type")
    public final Long topFeedType;

    @SerializedName("adv_id")
    public final Long advId;

    public AdItem(Long adId, Long creativeId, Integer chargeType, Long topFeedType, Long advId) {
        this.adId = adId;
        this.creativeId = creativeId;
        this.chargeType = chargeType;
        this.topFeedType = topFeedType;
        this.advId = advId;
    }
}
