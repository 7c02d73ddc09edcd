/*
 * Carries twenty-eight image load settings as one Parcelable value. fieldValues boxes all fields
 * into one array in declaration order, and equals, hashCode and toString all read that array, so a
 * field left out of it is ignored by all three. writeToParcel writes the same fields in
 * constructor order, with each nullable Integer as a presence flag followed by its value, and
 * CREATOR has to read back that exact layout.
 */
package com.ss.android.ugc.aweme.photomode.model;

import app.feed.FormatUtils;
import app.feed.SlidesImageLoadParamsCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class SlidesImageLoadParams implements Parcelable {
    /**
     * Parcelable needs this public static CREATOR; it has to read values in exactly the order and
     * encoding writeToParcel uses, or every later field is misread.
     */
    public static final Creator<SlidesImageLoadParams> CREATOR = new SlidesImageLoadParamsCreator();
    public final long startMs;
    public final long endMs;
    public final int width;
    public final int height;
    public final String url;
    /**
     * quality is one of four non-final fields, with format, localPath and retryCount; since all
     * four feed hashCode, changing one while the object is a HashSet element or HashMap key makes
     * it unfindable.
     */
    public int quality;
    public final String cacheKey;
    public final boolean enabled;
    public String format;
    public final Integer rotation;
    public final String sourceUrl;
    public final String fallbackUrl;
    public String localPath;
    public final Integer sampleSize;
    public final Integer maxWidth;
    public final Integer maxHeight;
    public final Integer priority;
    public Integer retryCount;
    public final boolean progressive;
    public final String tag;
    public final String label;
    public final boolean preload;
    public final Integer timeoutMs;
    public final String sceneName;
    public final String pageId;
    public final boolean cropEnabled;
    public final boolean circular;
    public final String trackingId;

    /**
     * Builds a fresh array on each call, boxing the primitives; its order matches the constructor,
     * so equals, hashCode and toString line up with it field by field.
     */
    private Object[] fieldValues() {
        return new Object[]{this.startMs, this.endMs, this.width, this.height, this.url, this.quality, this.cacheKey, this.enabled, this.format, this.rotation, this.sourceUrl, this.fallbackUrl, this.localPath, this.sampleSize, this.maxWidth, this.maxHeight, this.priority, this.retryCount, this.progressive, this.tag, this.label, this.preload, this.timeoutMs, this.sceneName, this.pageId, this.cropEnabled, this.circular, this.trackingId};
    }

    @Override
    public final int describeContents() {
        // Returning 0 tells Android that no special objects such as file descriptors are written
        // into the Parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also returns false for null; the class is final, so this check admits only this exact
        // type and equals stays symmetric.
        if (!(obj instanceof SlidesImageLoadParams)) {
            return false;
        }
        return FormatUtils.arraysEqual(((SlidesImageLoadParams) obj).fieldValues(), this.fieldValues());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so this equals Arrays.hashCode of the
        // field values rather than a hash of one wrapped array.
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("SlidesImageLoadParams:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }

    /**
     * Strings go through writeString, which keeps null; booleans are written as int 1 or 0.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.startMs);
        parcel.writeLong(this.endMs);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.url);
        parcel.writeInt(this.quality);
        parcel.writeString(this.cacheKey);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeString(this.format);
        // Each nullable Integer is a flag then a value: rotation 90 writes 1 then 90, null writes
        // only 0, so a reader must check the flag before reading a value.
        if (this.rotation != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.rotation.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.sourceUrl);
        parcel.writeString(this.fallbackUrl);
        parcel.writeString(this.localPath);
        if (this.sampleSize != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.sampleSize.intValue());
        } else {
            parcel.writeInt(0);
        }
        if (this.maxWidth != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.maxWidth.intValue());
        } else {
            parcel.writeInt(0);
        }
        if (this.maxHeight != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.maxHeight.intValue());
        } else {
            parcel.writeInt(0);
        }
        if (this.priority != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.priority.intValue());
        } else {
            parcel.writeInt(0);
        }
        if (this.retryCount != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.retryCount.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.progressive ? 1 : 0);
        parcel.writeString(this.tag);
        parcel.writeString(this.label);
        parcel.writeInt(this.preload ? 1 : 0);
        if (this.timeoutMs != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.timeoutMs.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.sceneName);
        parcel.writeString(this.pageId);
        parcel.writeInt(this.cropEnabled ? 1 : 0);
        parcel.writeInt(this.circular ? 1 : 0);
        parcel.writeString(this.trackingId);
    }

    /**
     * Stores every argument unchecked in declaration order; any String or Integer may be null,
     * which writeToParcel encodes, while primitives cannot be.
     */
    public SlidesImageLoadParams(long j, long j2, int i, int i2, String str, int i3, String str2, boolean z, String str3, Integer num, String str4, String str5, String str6, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, boolean z2, String str7, String str8, boolean z3, Integer num7, String str9, String str10, boolean z4, boolean z5, String str11) {
        this.startMs = j;
        this.endMs = j2;
        this.width = i;
        this.height = i2;
        this.url = str;
        this.quality = i3;
        this.cacheKey = str2;
        this.enabled = z;
        this.format = str3;
        this.rotation = num;
        this.sourceUrl = str4;
        this.fallbackUrl = str5;
        this.localPath = str6;
        this.sampleSize = num2;
        this.maxWidth = num3;
        this.maxHeight = num4;
        this.priority = num5;
        this.retryCount = num6;
        this.progressive = z2;
        this.tag = str7;
        this.label = str8;
        this.preload = z3;
        this.timeoutMs = num7;
        this.sceneName = str9;
        this.pageId = str10;
        this.cropEnabled = z4;
        this.circular = z5;
        this.trackingId = str11;
    }
}
