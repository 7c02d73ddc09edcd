/*
 * Gson-mapped response of the link-shortening request, holding the shortened link and logging data
 * on top of the base response fields. Equality, hashing and the text form are all built from one
 * array of these two fields, so the three stay consistent with each other. Fields inherited from
 * BaseResponse take no part in them.
 */
package com.ss.android.ugc.aweme.main.homepage.share;

import app.feed.FormatUtils;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.Objects;

public final class ShortUrlResponse extends BaseResponse {
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("shorten_url")
    public String shortUrl;

    /**
     * Both fields start null, so a body without them still yields an object.
     */
    public ShortUrlResponse() {
        this(null, null);
    }

    public ShortUrlResponse(LogPbBean logPbBean, String str) {
        this.logPb = logPbBean;
        this.shortUrl = str;
    }

    /**
     * Field order here is logPb then shortUrl, and equals, hashCode and toString all rely on it.
     */
    private Object[] getObjects() {
        return new Object[]{this.logPb, this.shortUrl};
    }

    public final LogPbBean component1() {
        return this.logPb;
    }

    public final String component2() {
        return this.shortUrl;
    }

    public final ShortUrlResponse copy(LogPbBean logPbBean, String str) {
        return new ShortUrlResponse(logPbBean, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortUrlResponse)) {
            return false;
        }
        // Compares the other object's array with this one's, so two responses with equal logPb and
        // shortUrl are equal even if their base fields differ.
        return FormatUtils.arrayEquals(((ShortUrlResponse) obj).getObjects(), getObjects());
    }

    public final LogPbBean getLogPb() {
        return this.logPb;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getObjects());
    }

    public final void setLogPb(LogPbBean logPbBean) {
        this.logPb = logPbBean;
    }

    public final void setShortUrl(String str) {
        this.shortUrl = str;
    }

    @Override
    public final String toString() {
        return FormatUtils.format("ShortUrlResponse:%s,%s", getObjects());
    }
}
