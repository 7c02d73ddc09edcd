package com.ss.android.ugc.aweme.commercialize.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The native card of an ad: its picture (image for the image card, imageUrl for the full card),
 * title, feature label, the users' feedback rate in percent, the price and the service line.
 */
public class NativeCardInfo implements Serializable {
    @SerializedName("image")
    public String image;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("feature_label")
    public String featureLabel;

    @SerializedName("feedback_rate")
    public int feedbackRate;

    @SerializedName("origin_price")
    public String originPrice;

    @SerializedName("service")
    public String service;
}
