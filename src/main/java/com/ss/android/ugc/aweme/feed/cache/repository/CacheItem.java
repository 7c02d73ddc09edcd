package com.ss.android.ugc.aweme.feed.cache.repository;

import com.google.gson.annotations.SerializedName;

/**
 * A cached top-feed video as sent for calibration: its id, whether it is an ad (1) or not (0), and
 * the ad's details when known.
 */
public class CacheItem {
    @SerializedName("aid")
    public final Long id;

    @SerializedName("is_ad")
    public final Integer isAd;

    @SerializedName("ad_item")
    public final AdItem adItem;

    @SerializedName("extra")
    public final Object extra;

    public CacheItem(Long id, Integer isAd, AdItem adItem, Object extra) {
        this.id = id;
        this.isAd = isAd;
        this.adItem = adItem;
        this.extra = extra;
    }

    /** The video id as text, as the calibration request lists it. */
    public String getAid() {
        return String.valueOf(id);
    }
}
