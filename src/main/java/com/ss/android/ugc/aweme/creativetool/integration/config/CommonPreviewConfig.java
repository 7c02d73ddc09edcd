/*
 * Carries the settings for a preview page: its data, draft and auto-play flags, creation time and
 * title. It also holds toggles for watermark, comments, lock, mute and offline state, plus a
 * source type. hashFields, writeToParcel and the full constructor share one field order, so
 * equality, hashing, text form and parcel layout stay aligned. The masked constructor substitutes
 * defaults for selected arguments.
 */
package com.ss.android.ugc.aweme.creativetool.integration.config;

import app.CommonPreviewConfigCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;

import java.util.Objects;

public final class CommonPreviewConfig implements Parcelable {
    public static final Creator<CommonPreviewConfig> CREATOR = new CommonPreviewConfigCreator();
    public boolean allowComment;
    public final long createTime;
    public final boolean isAutoPlay;
    public final boolean isDraft;
    /**
     * isLocked, isMuted, showWatermark, allowComment and sourceType can change after construction
     * and still take part in equals and hashCode.
     */
    public boolean isLocked;
    public boolean isMuted;
    public final boolean isOffline;
    public final IPreviewPageData previewData;
    public boolean showWatermark;
    public final String title;
    public int sourceType;

    private Object[] hashFields() {
        return new Object[]{this.previewData, Boolean.valueOf(this.isDraft), Boolean.valueOf(this.isAutoPlay), Long.valueOf(this.createTime), this.title, Boolean.valueOf(this.showWatermark), Boolean.valueOf(this.allowComment), Boolean.valueOf(this.isLocked), Boolean.valueOf(this.isMuted), Boolean.valueOf(this.isOffline), Integer.valueOf(this.sourceType)};
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommonPreviewConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CommonPreviewConfig) o).hashFields(), hashFields());
    }

    public int hashCode() {
        return Objects.hash(hashFields());
    }

    public String toString() {
        return FormatUtils.format2("CommonPreviewConfig:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", hashFields());
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records the object's class so the reader can rebuild whichever
        // IPreviewPageData type it is, and it also accepts null.
        parcel.writeParcelable(this.previewData, flags);
        parcel.writeInt(this.isDraft ? 1 : 0);
        parcel.writeInt(this.isAutoPlay ? 1 : 0);
        parcel.writeLong(this.createTime);
        parcel.writeString(this.title);
        parcel.writeInt(this.showWatermark ? 1 : 0);
        parcel.writeInt(this.allowComment ? 1 : 0);
        parcel.writeInt(this.isLocked ? 1 : 0);
        parcel.writeInt(this.isMuted ? 1 : 0);
        parcel.writeInt(this.isOffline ? 1 : 0);
        // A reader must take the fields in exactly this order, each boolean as an int.
        parcel.writeInt(this.sourceType);
    }

    public CommonPreviewConfig(IPreviewPageData previewPageData, boolean isDraft, boolean isAutoPlay, long createTime, String title, boolean showWatermark, boolean allowComment, boolean isLocked, boolean isMuted, boolean isOffline, int sourceType) {
        this.previewData = previewPageData;
        this.isDraft = isDraft;
        this.isAutoPlay = isAutoPlay;
        this.createTime = createTime;
        this.title = title;
        this.showWatermark = showWatermark;
        this.allowComment = allowComment;
        this.isLocked = isLocked;
        this.isMuted = isMuted;
        this.isOffline = isOffline;
        this.sourceType = sourceType;
    }

    // Arguments whose bit is set in the mask are replaced by their default values; sourceType becomes 0.
    public CommonPreviewConfig(IPreviewPageData previewPageData, boolean isDraft, boolean isAutoPlay, long createTime, String title, boolean showWatermark, boolean allowComment, boolean isLocked, boolean isMuted, boolean isOffline, int mask, byte marker) {
        // Bit 4 clears isAutoPlay, bit 8 stamps createTime with System.currentTimeMillis() and bit
        // 16 nulls the title. Bits 32 and 64 turn showWatermark and allowComment on, while bits
        // 128, 256 and 512 clear isLocked, isMuted and isOffline. previewData and isDraft are
        // always used as given. For example, mask 40 gives the current time and a visible
        // watermark.
        this(previewPageData, isDraft, (mask & 4) != 0 ? false : isAutoPlay, (mask & 8) != 0 ? System.currentTimeMillis() : createTime, (mask & 16) != 0 ? null : title, (mask & 32) != 0 ? true : showWatermark, (mask & 64) != 0 ? true : allowComment, (mask & 128) != 0 ? false : isLocked, (mask & 256) != 0 ? false : isMuted, (mask & 512) != 0 ? false : isOffline, 0);
    }
}
