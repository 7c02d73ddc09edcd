/*
 * Response body of the short-link request, where the JSON field shorten_url maps to shortUrl.
 * equals, hashCode and toString all go through getObjects, a one-element array holding shortUrl.
 * So two responses are equal when their short URLs match, whatever their BaseResponse fields.
 */
package com.ss.android.ugc.aweme.utils;

import app.feed.FormatUtils;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Objects;

public final class ShortUrlResponse extends BaseResponse {
    @SerializedName("shorten_url")
    public String shortUrl;

    public ShortUrlResponse() {
        // shortUrl starts as null until set or filled from JSON.
        this(null);
    }

    public ShortUrlResponse(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    /**
     * Any field added to this class must be added here, or equals, hashCode and toString will
     * ignore it.
     */
    private Object[] getObjects() {
        Object[] objArr = new Object[1];
        objArr[0] = this.shortUrl;
        return objArr;
    }

    public final String component1() {
        return this.shortUrl;
    }

    /**
     * Builds a new response from the argument alone. The current instance is not read.
     */
    public final ShortUrlResponse copy(String shortUrl) {
        return new ShortUrlResponse(shortUrl);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortUrlResponse)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ShortUrlResponse) obj).getObjects(), getObjects());
    }

    @Override
    public final int hashCode() {
        // The array is passed as varargs, so the hash is over its one element: a null shortUrl
        // gives 31 + 0 = 31.
        return Objects.hash(getObjects());
    }

    public final void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    @Override
    public final String toString() {
        // Formats the one-element array into the pattern, so the output is "ShortUrlResponse:"
        // followed by the URL.
        return FormatUtils.format2("ShortUrlResponse:%s", getObjects());
    }
}
