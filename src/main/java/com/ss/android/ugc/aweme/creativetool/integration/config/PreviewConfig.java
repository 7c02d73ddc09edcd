/*
 * Holds a preview page's data, draft, auto-play and lock flags, creation time, title and source
 * type, all final. Value equality, hashing, a text form and Parcel writing are all built from the
 * same field order.
 */
package com.ss.android.ugc.aweme.creativetool.integration.config;

import app.feed.FormatUtils;
import app.PreviewConfigCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;

import java.util.Objects;

public final class PreviewConfig implements Parcelable {
    public static final Creator<PreviewConfig> CREATOR = new PreviewConfigCreator();
    public final long createTime;
    public final boolean isAutoPlay;
    public final boolean isDraft;
    public final boolean isLocked;
    public final IPreviewPageData previewData;
    public final int sourceType;
    public final String title;

    private Object[] hashFields() {
        // Unlike CommonPreviewConfig, isLocked comes before createTime, both in this array and in
        // the parcel layout. The two classes' parcels therefore cannot be read with each other's
        // reader.
        return new Object[]{this.previewData, Boolean.valueOf(this.isDraft), Boolean.valueOf(this.isAutoPlay), Boolean.valueOf(this.isLocked), Long.valueOf(this.createTime), this.title, Integer.valueOf(this.sourceType)};
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreviewConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PreviewConfig) o).hashFields(), hashFields());
    }

    public int hashCode() {
        return Objects.hash(hashFields());
    }

    public String toString() {
        return FormatUtils.format2("PreviewConfig:%s,%s,%s,%s,%s,%s,%s", hashFields());
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable stores previewData with its class name so any IPreviewPageData type can
        // be restored; the incoming flags are passed on to it.
        parcel.writeParcelable(this.previewData, flags);
        parcel.writeInt(this.isDraft ? 1 : 0);
        parcel.writeInt(this.isAutoPlay ? 1 : 0);
        parcel.writeInt(this.isLocked ? 1 : 0);
        parcel.writeLong(this.createTime);
        parcel.writeString(this.title);
        // sourceType comes last, so the reader must finish with an int.
        parcel.writeInt(this.sourceType);
    }

    public PreviewConfig(IPreviewPageData previewPageData, boolean isDraft, boolean isAutoPlay, boolean isLocked, long createTime, String title, int sourceType) {
        this.previewData = previewPageData;
        this.isDraft = isDraft;
        this.isAutoPlay = isAutoPlay;
        this.isLocked = isLocked;
        this.createTime = createTime;
        this.title = title;
        this.sourceType = sourceType;
    }
}
